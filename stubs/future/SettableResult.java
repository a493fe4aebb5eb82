// Replacement for the work library's settable future; value holds the set value, the failure, or a CancelledValue.
package future;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import pending.PendingFuture;

public class SettableResult extends PendingFuture<Object> {
    public volatile Object value;

    @Override
    public boolean set(Object result) {
        return super.set(result) && keep(result);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure) && keep(failure);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return super.cancel(mayInterrupt) && keep(new CancelledValue());
    }

    private boolean keep(Object outcome) {
        value = outcome;
        return true;
    }

    public void setFuture(SettableResult other) {
        // Unlike the work library, cancelling this later never cancels other.
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                cancel(false);
            }
        }, Runnable::run);
    }
}
