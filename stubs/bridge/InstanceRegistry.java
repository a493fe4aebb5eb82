// Replacement for the web view registrar's instance manager: holds native instances by identifier.
package bridge;

import java.util.HashMap;
import java.util.Map;

public class InstanceRegistry {
    private final Map<Long, Object> instances = new HashMap<>();

    public synchronized void addInstance(Object instance, long identifier) {
        instances.put(identifier, instance);
    }

    public synchronized void release(long identifier, Object callback) {
        if (instances.remove(identifier) == null) {
            throw new IllegalArgumentException("No instance with identifier: " + identifier);
        }
    }

    public synchronized boolean containsInstance(Object instance) {
        return instances.containsValue(instance);
    }
}
