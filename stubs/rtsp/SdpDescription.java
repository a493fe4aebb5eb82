// Replacement for a session description: its attributes and media descriptions.
package rtsp;

import collect.FixedList;
import java.util.HashMap;
import java.util.Map;

public class SdpDescription {
    public final Map<String, String> attributes = new HashMap<>();
    public FixedList mediaDescriptions;
}
