// Replacement for the state verification helper.
package checks;

public final class Verify {
    public static void check(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }
}
