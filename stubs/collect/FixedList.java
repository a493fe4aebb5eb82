// Replacement for an immutable list over the first count slots of an array.
package collect;

import java.util.AbstractList;

public class FixedList extends AbstractList<Object> {
    public final int count;
    private final Object[] items;

    public FixedList(int count, Object[] items) {
        this.count = count;
        this.items = items;
    }

    @Override
    public Object get(int index) {
        if (index >= count) throw new IndexOutOfBoundsException();
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
