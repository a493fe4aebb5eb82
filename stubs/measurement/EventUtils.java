// Replacement for the measurement event helper: builds an event record after checking its name.
package measurement;

import android.os.Bundle;

public class EventUtils {
    public EventRecord createEvent(String name, Bundle params, String origin, long timestamp, boolean check) {
        if (name == null) return null;
        if (check && !name.matches("[a-zA-Z][a-zA-Z0-9_]{0,39}")) throw new IllegalArgumentException("Invalid event name: " + name);
        return new EventRecord(name, params, origin, timestamp);
    }
}
