// Replacement for the measurement engine: app records by id, with their conditional properties.
package measurement;

import java.util.HashMap;
import threads.ThreadChecks;

public class Engine {
    public final HashMap<String, AppRecord> apps = new HashMap<>();

    public void verifyReady() {
        ThreadChecks.checkWorker();
    }

    public AppRecord findApp(String appId) {
        return apps.get(appId);
    }

    public void applyConditional(ConditionalProperty property, AppRecord app) {
        app.conditionals.put(property.property.name, property);
    }

    public void removeConditional(ConditionalProperty property, AppRecord app) {
        app.conditionals.remove(property.property.name);
    }
}
