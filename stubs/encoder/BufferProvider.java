// Stand-in for the encoder's input buffer provider: each acquire waits until the encoder (a test) hands out a buffer.
package encoder;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import pending.PendingFuture;

public class BufferProvider {
    public final Queue<PendingFuture<InputBuffer>> requests = new ConcurrentLinkedQueue<>();

    public PendingFuture<InputBuffer> acquireBuffer() {
        PendingFuture<InputBuffer> buffer = new PendingFuture<>();
        requests.add(buffer);
        return buffer;
    }
}
