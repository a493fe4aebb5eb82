// Replacement for the work library's settable future; value holds the set value, the failure, or a CancelledValue.
package future;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import pending.PendingFuture;

public class SettableResult extends PendingFuture<Object> {
    public volatile Object value;

    @Override
    public boolean set(Object result) {
        value = result;
        return super.set(result);
    }

    @Override
    public boolean setException(Throwable failure) {
        value = failure;
        return super.setException(failure);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        value = new CancelledValue();
        return super.cancel(mayInterrupt);
    }

    public void setFuture(SettableResult other) {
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
