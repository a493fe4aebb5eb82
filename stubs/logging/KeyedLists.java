// Replacement for a list multimap: a list of values per key.
package logging;

import java.util.Collection;
import java.util.HashMap;

public class KeyedLists {
    public final HashMap<Object, Collection<Long>> map = new HashMap<>();

    public KeySet keys() {
        return new KeySet(map);
    }
}
