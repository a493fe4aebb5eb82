// Stand-in for the Play Store update service and its connection: records the packages it is asked to complete.
package v5;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class UpdateServiceConnection {
    public final List<String> completed = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }

    public void completeUpdate(String packageName) {
        completed.add(packageName);
    }
}
