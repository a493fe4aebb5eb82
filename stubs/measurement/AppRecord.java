// Replacement for the stored record of one app: its conditional properties by name.
package measurement;

import java.util.HashMap;

public class AppRecord {
    public final HashMap<String, ConditionalProperty> conditionals = new HashMap<>();
}
