// Replacement for the thread helpers: main-thread test and the worker-thread check.
package threads;

import android.os.Looper;

public final class ThreadChecks {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void checkWorker() {
        if (isMainThread()) throw new IllegalStateException("Call expected from worker thread");
    }
}
