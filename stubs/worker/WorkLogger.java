// Replacement for the work library's logger: logs through android.util.Log at or above its level.
package worker;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    public int level = Log.INFO;

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) Log.d(tag, message);
    }

    public void warning(String tag, String message) {
        if (level <= Log.WARN) Log.w(tag, message);
    }

    public void error(String tag, String message, Throwable failure) {
        if (level <= Log.ERROR) Log.e(tag, message, failure);
    }
}
