// Replacement for the device quirk registry: holds the quirks registered for this device and finds them by type.
package quirks;

import java.util.ArrayList;
import java.util.List;

public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();
    public static final QuirkRegistry quirks = INSTANCE;
    private final List<Object> registered = new ArrayList<>();

    public void register(Object quirk) {
        registered.add(quirk);
    }

    public Object get(Class<?> type) {
        for (Object quirk : registered) if (type.isInstance(quirk)) return quirk;
        return null;
    }

    public Object find(Class<?> type) {
        return get(type);
    }
}
