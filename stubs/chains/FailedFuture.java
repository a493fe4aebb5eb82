// Replacement for a future that has already failed.
package chains;

import pending.PendingFuture;

public class FailedFuture extends PendingFuture<Object> {
    public FailedFuture(Throwable failure, int kind) {
        setException(failure);
    }
}
