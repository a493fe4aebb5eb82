// Replacement for the plugin's static list of its instances.
package plugin;

import java.util.ArrayList;
import java.util.List;

public final class PluginState {
    public static final List<Object> instances = new ArrayList<>();
}
