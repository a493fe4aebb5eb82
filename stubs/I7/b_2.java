// Replacement for a lazily built value's owner: holds the value its lazy accessor a returns.
package I7;

public final class b_2 {
    private final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public static Object a(b_2 holder) {
        return holder.value;
    }
}
