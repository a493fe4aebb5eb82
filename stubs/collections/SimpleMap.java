// Replacement for the array-backed map of view holders to their records.
package collections;

import java.util.ArrayList;
import java.util.List;

/**
 * put returns nothing in this stub, unlike the library's array map, whose put returns the value it
 * replaced or null.
 */
public class SimpleMap {
    private final List<Object> keys;
    private final List<Object> values;

    public SimpleMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public int indexOf(Object key) {
        return keys.indexOf(key);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    public void put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            values.set(index, value);
        } else {
            keys.add(key);
            values.add(value);
        }
    }

    public Object removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public Object remove(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : removeAt(index);
    }
}
