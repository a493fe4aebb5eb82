// Replacement for the media state assertions.
package util;

public final class Assertions {
    public static void checkState(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }
}
