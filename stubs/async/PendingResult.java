// Replacement for a background task result: completes once, then runs its continuations.
package async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingResult {
    public volatile boolean done;
    public Object result;
    public Exception error;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean trySetResult(Object value) {
        return finish(value, null);
    }

    public boolean trySetError(Exception e) {
        return finish(null, e);
    }

    private synchronized boolean finish(Object value, Exception e) {
        if (done) return false;
        done = true;
        result = value;
        error = e;
        for (Runnable listener : listeners) listener.run();
        listeners.clear();
        return true;
    }

    public synchronized void whenDone(Runnable listener) {
        if (done) listener.run();
        else listeners.add(listener);
    }

    public PendingResult thenOnSuccess(Executor executor, ResultContinuation step) {
        PendingResult next = new PendingResult();
        whenDone(() -> executor.execute(() -> {
            if (error != null) {
                next.trySetError(error);
                return;
            }
            try {
                PendingResult out = step.sendOrDeleteReports(result);
                out.whenDone(() -> next.finish(out.result, out.error));
            } catch (Exception e) {
                next.trySetError(e);
            }
        }));
        return next;
    }
}
