// Replacement for the watcher that tracks work specs with constraints.
package constraints;

import java.util.HashMap;
import java.util.LinkedHashSet;
import model.JobSpec;

public class ConstraintWatcher {
    public final Object lock = new Object();
    public final WorkRuntime runtime;
    public final HashMap<String, JobSpec> specs = new HashMap<>();
    public final LinkedHashSet<JobSpec> tracked = new LinkedHashSet<>();
    public final ConstraintController controller = new ConstraintController();

    public ConstraintWatcher(WorkRuntime runtime) {
        this.runtime = runtime;
    }
}
