// Replacement for the thread helper: tells whether the caller is on the main thread.
package util;

import android.os.Looper;

public final class Threads {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
