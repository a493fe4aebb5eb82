// Stand-in for an encoder input buffer (MediaCodec): records its timestamp and whether it was submitted or cancelled.
package encoder;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class InputBuffer {
    public final ByteBuffer buffer;
    public final AtomicBoolean submitted = new AtomicBoolean();
    public boolean cancelled;
    public long presentationTimeUs;

    public InputBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void setPresentationTimeUs(long timeUs) {
        presentationTimeUs = timeUs;
    }

    public void submit() {
        submitted.set(true);
    }

    public void cancel() {
        if (submitted.compareAndSet(false, true)) cancelled = true;
    }
}
