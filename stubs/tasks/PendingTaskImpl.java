// Replacement for a background task: completes once with a result, an error or cancellation, then flushes its listeners.
package tasks;

import checks.Checks;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class PendingTaskImpl implements PendingTask {
    public final List<TaskListener> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception error;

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
        synchronized (this) {
            Checks.checkState("Task is already complete", !complete);
            complete = true;
            result = value;
            this.error = error;
            this.canceled = canceled;
        }
        flush();
    }

    public void flush() {
        List<TaskListener> ready;
        synchronized (this) {
            if (!complete) return;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskListener listener : ready) listener.onTaskComplete(this);
    }

    @Override
    public void addSuccess(Executor executor, ListenerEntry listener) {
        synchronized (this) {
            listeners.add(task -> {
                if (isSuccessful()) executor.execute(() -> listener.onSuccess(result));
            });
        }
        flush();
    }

    @Override
    public void addFailure(Executor executor, FailureListener listener) {
        synchronized (this) {
            listeners.add(new ListenerEntry(executor, new Object(), listener));
        }
        flush();
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && error == null;
    }

    @Override
    public synchronized Object getResult() {
        Checks.checkState("Task is not yet complete", complete);
        if (canceled) throw new CancellationException("Task is already canceled.");
        if (error != null) throw new TaskFailure(error);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return error;
    }

    @Override
    public Exception getError() {
        return getException();
    }
}
