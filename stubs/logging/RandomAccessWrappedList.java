// Replacement for a multimap's view of a random-access list under one key.
package logging;

import collect.WrappedList;
import java.util.List;
import java.util.RandomAccess;

public class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    public RandomAccessWrappedList(Object owner, Object key, List<?> delegate, Object ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
