// Replacement for the capture callbacks: the consumer of capture failures.
package capture;

import java.util.function.Consumer;

public class CaptureCallbacks {
    public Consumer<CaptureFailure> errorConsumer;
}
