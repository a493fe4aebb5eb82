// Replacement for the camera logger as the recording and encoder code names it: util.Logger, with causes on errors.
package util;

import android.util.Log;

public final class AppLogger {
    public static void debug(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger.warn(tag, message);
    }

    public static void error(String tag, String message, Throwable failure) {
        Log.e(tag, message, failure);
    }
}
