// Replacement for a background task as its continuations see it: its outcome and listeners for it.
package tasks;

import java.util.concurrent.Executor;

public interface PendingTask extends TaskHandle {
    void addSuccess(Executor executor, ListenerEntry listener);

    void addFailure(Executor executor, FailureListener listener);

    Exception getError();
}
