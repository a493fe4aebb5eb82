// Replacement for the adapter that makes a future from a resolver given the future's completer.
package adapters;

import futures.ResultCompleter;
import pending.PendingFuture;

public final class FutureAdapter {
    public interface Resolver {
        void attach(ResultCompleter completer);
    }

    public static PendingFuture<Object> create(Resolver resolver) {
        PendingFuture<Object> future = new PendingFuture<>();
        ResultCompleter completer = new ResultCompleter(future);
        try {
            resolver.attach(completer);
        } catch (RuntimeException e) {
            completer.fail(e);
        }
        return future;
    }
}
