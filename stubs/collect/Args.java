// Replacement for the argument checks of the collection helpers.
package collect;

public final class Args {
    public static int checkNonNegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
