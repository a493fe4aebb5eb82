// Replacement for the list factory of the collection helpers.
package collect;

public final class ListFactory {
    public static FixedList asList(int count, Object[] items) {
        return new FixedList(count, items);
    }
}
