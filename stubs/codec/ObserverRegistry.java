// Replacement for an encoder input's state observers, each with its executor, and its current state.
package codec;

import capture.StateObserver;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ObserverRegistry {
    public final Map<StateObserver, Executor> observers = new LinkedHashMap<>();
    public Object state;
}
