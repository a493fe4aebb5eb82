// Replacement for the helper that reports a failed call's error code, message and details through android.util.Log.
package errors;

import android.util.Log;

public final class ErrorResults {
    public static void report(String code, String message, String details) {
        Log.e("ErrorResults", code + ": " + message + " " + details);
    }
}
