// Replacement for the listener that runs a continuation when a task completes and forwards the next task's outcome into its result.
package tasks;

import app.task.TaskRunnable;
import java.util.concurrent.Executor;

public class ContinuationListener extends ListenerEntry {
    public final Continuation continuation;

    public ContinuationListener(Executor executor, Continuation continuation, PendingTaskImpl result) {
        super(executor, continuation, null);
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onTaskComplete(TaskHandle task) {
        executor.execute(new TaskRunnable(this, (PendingTask) task));
    }
}
