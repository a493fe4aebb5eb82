// Replacement for a holder of values looked up by key.
package L;

import java.util.Map;

public class ContextHolder {
    private final Map<Integer, Object> entries;

    public ContextHolder(Map<Integer, Object> entries) {
        this.entries = entries;
    }

    public Object lookup(int key) {
        return entries.get(key);
    }
}
