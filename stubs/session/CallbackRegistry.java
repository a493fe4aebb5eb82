// Replacement for the registry of activity-result callbacks, keyed by request code.
package session;

import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {
    public final Map<Integer, Object> callbacks = new HashMap<>();
}
