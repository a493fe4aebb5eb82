// Replacement for a sparse array of values under sorted long keys; deleted slots are compacted when garbage is set.
package collections;

import java.util.Arrays;

public class SparseLongMap {
    public long[] keys = new long[0];
    public Object[] values = new Object[0];
    public boolean garbage;

    private void gc() {
        int kept = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] != SparseMarkers.DELETED) {
                keys[kept] = keys[i];
                values[kept++] = values[i];
            }
        }
        keys = Arrays.copyOf(keys, kept);
        values = Arrays.copyOf(values, kept);
        garbage = false;
    }

    public int size() {
        if (garbage) gc();
        return values.length;
    }

    public Object valueAt(int index) {
        if (garbage) gc();
        return values[index];
    }

    public void put(long key, Object value) {
        if (garbage) gc();
        int index = Arrays.binarySearch(keys, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        int n = keys.length;
        keys = Arrays.copyOf(keys, n + 1);
        values = Arrays.copyOf(values, n + 1);
        System.arraycopy(keys, index, keys, index + 1, n - index);
        System.arraycopy(values, index, values, index + 1, n - index);
        keys[index] = key;
        values[index] = value;
    }
}
