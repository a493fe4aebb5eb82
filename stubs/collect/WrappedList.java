// Replacement for a multimap's view of the list under one key.
package collect;

import java.util.AbstractList;
import java.util.List;

public class WrappedList extends AbstractList<Object> {
    private final List<?> delegate;

    /**
     * Owner, key and ancestor are ignored here; Guava's wrapped list reloads its delegate through
     * them when that list is empty.
     */
    public WrappedList(Object owner, Object key, List<?> delegate, Object ancestor) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
