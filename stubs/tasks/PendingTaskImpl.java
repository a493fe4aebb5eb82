// Replacement for a background task: completes once with a result, an error or cancellation, then flushes its listeners.
package tasks;

import checks.Checks;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class PendingTaskImpl extends TaskState implements PendingTask {
    public final List<TaskListener> listeners = new ArrayList<>();

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setError(Exception error) {
        finish(null, error, false);
    }

    public void cancel() {
        finish(null, null, true);
    }

    private void finish(Object value, Exception error, boolean canceled) {
        synchronized (lock) {
            Checks.checkState("Task is already complete", !complete);
            complete = true;
            result = value;
            exception = error;
            this.canceled = canceled;
        }
        flush();
    }

    public void flush() {
        List<TaskListener> ready;
        synchronized (lock) {
            if (!complete) return;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskListener listener : ready) listener.onTaskComplete(this);
    }

    @Override
    public void addSuccess(Executor executor, ListenerEntry listener) {
        synchronized (lock) {
            listeners.add(task -> {
                if (isSuccessful()) executor.execute(() -> listener.onSuccess(result));
            });
        }
        flush();
    }

    @Override
    public void addFailure(Executor executor, FailureListener listener) {
        synchronized (lock) {
            listeners.add(new ListenerEntry(executor, new Object(), listener));
        }
        flush();
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            Checks.checkState("Task is not yet complete", complete);
            if (canceled) throw new CancellationException("Task is already canceled.");
            if (exception != null) throw new TaskFailure(exception);
            return result;
        }
    }

    @Override
    public Exception getError() {
        return getException();
    }
}
