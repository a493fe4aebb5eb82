// Replacement for the completer of a future made by adapters.FutureAdapter.
package futures;

import pending.PendingFuture;

public class ResultCompleter {
    private final PendingFuture<Object> future;

    public ResultCompleter(PendingFuture<Object> future) {
        this.future = future;
    }

    public boolean complete(Object value) {
        return future.set(value);
    }

    public boolean fail(Throwable failure) {
        return future.setException(failure);
    }
}
