// Replacement for the precondition helpers that the task, token and measurement code call.
package checks;

public final class Checks {
    public static void checkState(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static void require(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }
}
