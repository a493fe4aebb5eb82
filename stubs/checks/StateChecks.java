// Replacement for the state precondition helper.
package checks;

public final class StateChecks {
    public static void check(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }
}
