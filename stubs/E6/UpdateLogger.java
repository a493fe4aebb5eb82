// Replacement for the in-app update library's logger: formats messages behind a prefix and logs them under PlayCore.
package E6;

import android.util.Log;
import java.util.Locale;

public final class UpdateLogger {
    public final String prefix;

    public UpdateLogger(String prefix) {
        this.prefix = prefix;
    }

    public void info(String format, Object... args) {
        Log.i("PlayCore", format(prefix, format, args));
    }

    public static String format(String prefix, String format, Object... args) {
        return prefix + " : " + String.format(Locale.US, format, args);
    }
}
