// Replacement for the index lookup of states kept as ints: value n stands for ordinal n - 1, and 0 for null.
package enums;

public final class EnumIndex {
    public static int ordinalOf(int state) {
        if (state == 0) throw new NullPointerException();
        return state - 1;
    }
}
