// Replacement for one foreground notification update of a worker.
package foreground;

import android.content.Context;
import androidx.work.Worker;
import future.SettableResult;
import model.JobSpec;

public class ForegroundUpdate {
    public static final String TAG = "WorkForegroundRunnable";
    public final SettableResult future = new SettableResult();
    public final JobSpec spec;
    public final ForegroundNotifier notifier;
    public final Context context;
    public final Worker worker;

    public ForegroundUpdate(JobSpec spec, ForegroundNotifier notifier, Context context, Worker worker) {
        this.spec = spec;
        this.notifier = notifier;
        this.context = context;
        this.worker = worker;
    }
}
