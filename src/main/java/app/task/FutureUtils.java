/*
 * Reads a future that must already be complete: a state check rejects an unfinished one, then get
 * is retried through interrupts until it returns a value or throws ExecutionException.
 */
package app.task;

import checks.Checks;
import java.util.concurrent.ExecutionException;
import pending.PendingFuture;

public final class FutureUtils {
    public static <V> V getDone(PendingFuture<V> future) throws ExecutionException {
        Checks.checkState("Future was expected to be done: " + future, future.isDone());
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // The loop cleared the interrupt flag each time InterruptedException was caught, so
            // the flag is set again for the caller.
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}
