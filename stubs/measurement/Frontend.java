// Replacement for the measurement frontend: enable flag, event interceptor and pending triggers.
package measurement;

import java.util.ArrayList;
import java.util.List;
import model.Interceptor;
import threads.ThreadChecks;

public class Frontend {
    public final MeasurementHost host;
    public Interceptor interceptor;
    private final List<Trigger> triggers = new ArrayList<>();

    public Frontend(MeasurementHost host) {
        this.host = host;
    }

    public void checkOnWorker() {
        ThreadChecks.checkWorker();
    }

    public void checkInitialized() {
        MeasurementHost.ensureInitialized(host);
    }

    public void setEnabled(Boolean enabled, boolean fromApp) {
        host.enabled = enabled;
    }

    public List<Trigger> triggers() {
        return triggers;
    }

    public void flushTriggers() {
        for (Trigger trigger : triggers) {
            host.settings.triggerTimes().put(trigger.id, trigger.timestamp);
            host.client().send(trigger);
        }
        triggers.clear();
    }
}
