// Replacement for the crash reporter's core logger: logs through android.util.Log and holds its ready flag.
package crashlytics;

import android.util.Log;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLogger {
    private static final CoreLogger INSTANCE = new CoreLogger();
    public final AtomicBoolean ready = new AtomicBoolean();
    public Object delegate = new Object();

    public static CoreLogger getInstance() {
        return INSTANCE;
    }

    public void logError(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }
}
