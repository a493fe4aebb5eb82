// Replacement for the Firebase core plugin: its app registry and the options message conversion.
package core;

import java.util.HashMap;
import java.util.Map;

public class CorePlugin {
    public static final Map<String, Object> appRegistry = new HashMap<>();

    public static Map<String, String> toOptions(Map<String, String> options) {
        return new HashMap<>(options);
    }
}
