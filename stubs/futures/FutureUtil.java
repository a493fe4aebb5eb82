// Replacement for the future helpers: runs a callback on an executor once a future completes.
package futures;

import concurrent.ListenableTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtil {
    public static ListenableTask wrap(ListenableTask future) {
        return future;
    }

    public static void addCallback(ListenableTask future, ResultCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.handleError(e.getCause());
                return;
            } catch (Exception e) {
                callback.handleError(e);
                return;
            }
            callback.onResultReceived(value);
        }, executor);
    }
}
