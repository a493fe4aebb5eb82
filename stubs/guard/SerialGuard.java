// Replacement for the guard that lets one thread at a time run, and counts its releases as permits.
package guard;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public class SerialGuard extends Semaphore {
    public final AtomicReference<Thread> owner = new AtomicReference<>();

    public SerialGuard() {
        super(0);
    }
}
