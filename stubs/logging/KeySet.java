// Replacement for the live key view of a multimap.
package logging;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class KeySet extends AbstractSet<Object> {
    private final Map<Object, ?> map;

    public KeySet(Map<Object, ?> map) {
        this.map = map;
    }

    @Override
    public Iterator<Object> iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
