// Replacement for the ASCII text helpers.
package util;

import java.util.Locale;

public final class TextUtil {
    public static String toUpper(String text) {
        return text.toUpperCase(Locale.US);
    }
}
