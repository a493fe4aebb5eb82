// Replacement for the camera logger: logs through android.util.Log.
package util;

import android.util.Log;

/**
 * Always logs; the camera library's Logger checks its log level first.
 */
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable th) {
        Log.w(tag, message, th);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
