/*
 * Lets outside code complete a PendingFuture of objects, either with a value or with a failure.
 */
package app.task;

import pending.PendingFuture;

public class ResultFuture extends PendingFuture<Object> {
    public boolean setValue(Object value) {
        return set(value);
    }

    public boolean setFailure(Throwable failure) {
        return setException(failure);
    }
}
