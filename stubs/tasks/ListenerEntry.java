// Replacement for a task's listener entry: when the task completes it hands the outcome, on its executor, to a failure listener, a success handler or a cancel listener.
package tasks;

import app.task.TaskRunnable;
import java.util.concurrent.Executor;

public class ListenerEntry implements TaskListener, FailureListener {
    public final Executor executor;
    public final Object source;
    public Object listener;
    public PendingTaskImpl result;

    public ListenerEntry(Executor executor, TaskListener listener) {
        this(executor, null, listener);
    }

    public ListenerEntry(Executor executor, Object source, Object listener) {
        this.executor = executor;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onTaskComplete(TaskHandle task) {
        PendingTaskImpl done = (PendingTaskImpl) task;
        if (source instanceof SuccessHandler) {
            executor.execute(new TaskRunnable(this, done, (byte) 0));
        } else if (source == null) {
            if (done.isCanceled()) executor.execute(((ListenerEntry) listener)::onCanceled);
        } else if (!done.isSuccessful() && !done.isCanceled()) {
            executor.execute(new TaskRunnable(this, done));
        }
    }

    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception error) {
        result.setError(error);
    }

    public void onCanceled() {
        result.cancel();
    }
}
