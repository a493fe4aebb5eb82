// Replacement for the wrapper that runs one worker: its spec, its worker's future and result; finishing completes done.
package work;

import future.SettableResult;
import model.JobSpec;
import worker.WorkResult;

public class WorkerRunner {
    public static final String TAG = "WorkerWrapper";
    public final JobSpec spec;
    public final SettableResult future = new SettableResult();
    public final SettableResult done = new SettableResult();
    public WorkResult result;

    public WorkerRunner(JobSpec spec) {
        this.spec = spec;
    }

    public void finish() {
        done.set(result);
    }
}
