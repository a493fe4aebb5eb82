// Replacement for the Firebase app message sent to the Dart side.
package core;

import java.util.Map;

public class AppMessage {
    public String name;
    public Map<String, String> options;
    public boolean dataCollectionEnabled;
    public Map<?, ?> pluginConstants;
}
