// Stand-in for a camera's observable state: records the listeners and observers added to it.
package camera;

import androidx.lifecycle.G_2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class CameraStateSource {
    public final Map<StateListener, Executor> listeners = new LinkedHashMap<>();
    public final List<G_2> observers = new ArrayList<>();

    public void addListener(Executor executor, StateListener listener) {
        listeners.put(listener, executor);
    }

    public void i(G_2 observer) {
        observers.add(observer);
    }
}
