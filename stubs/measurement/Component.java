// Replacement for the measurement component: starts its worker thread on first use and posts to it.
package measurement;

import android.os.Handler;
import android.os.HandlerThread;

public class Component {
    private Handler scheduler;

    public synchronized void ensureReady() {
        if (scheduler != null) return;
        HandlerThread thread = new HandlerThread("measurement-worker");
        thread.start();
        scheduler = new Handler(thread.getLooper());
    }

    public synchronized Handler scheduler() {
        return scheduler;
    }
}
