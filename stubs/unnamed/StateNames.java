// Replacement for the names of an encoder session's states kept as ints (value n is ordinal n - 1).
package unnamed;

public final class StateNames {
    private static final String[] NAMES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    public static String nameOf(int state) {
        return state == 0 ? "null" : NAMES[state - 1];
    }
}
