// Replacement for the helper that waits for a future's value.
package util;

import java.util.concurrent.Future;

public final class Awaiter {
    public static Object await(Future<?> future) throws Exception {
        return future.get();
    }
}
