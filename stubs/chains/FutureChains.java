// Replacement for the future chaining helpers: callbacks, and a shield whose cancel leaves the input running.
package chains;

import concurrent.ListenableTask;
import futures.FutureUtil;
import futures.ResultCallback;
import java.util.concurrent.Executor;
import pending.PendingFuture;

public final class FutureChains {
    public static void addCallback(ListenableTask future, ResultCallback callback, Executor executor) {
        FutureUtil.addCallback(future, callback, executor);
    }

    public static ListenableTask shield(ListenableTask future) {
        PendingFuture shielded = new PendingFuture();
        FutureUtil.addCallback(future, new ResultCallback() {
            public void handleError(Throwable th) {
                shielded.setException(th);
            }

            public void onResultReceived(Object obj) {
                shielded.set(obj);
            }
        }, Runnable::run);
        return shielded;
    }
}
