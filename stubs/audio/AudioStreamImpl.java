// Stand-in for the microphone stream (AudioRecord): returns the bytes given to it, fails to start while startError is set.
package audio;

import checks.StateChecks;
import executors.SerialExecutor;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import recording.AudioStreamCallback;

public class AudioStreamImpl implements AudioStream {
    public byte[] data = new byte[0];
    public long timestampNs;
    public AudioStreamException startError;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public AudioStreamCallback callback;
    public SerialExecutor callbackExecutor;
    public RoutingCallback routingCallback;
    public final MicrophoneRecord audioRecord = new MicrophoneRecord();

    public void start() throws AudioStreamException {
        if (startError != null) throw startError;
        started.set(true);
    }

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        // Unlike CameraX's AudioStreamImpl, this read does not check that the stream is started or
        // not yet released. It copies up to the smaller of data.length and buffer.remaining() by
        // absolute index, so the buffer's position does not move.
        int size = Math.min(data.length, buffer.remaining());
        for (int i = 0; i < size; i++) buffer.put(buffer.position() + i, data[i]);
        return new PacketInfo(size, timestampNs);
    }

    public void checkNotReleased() {
        StateChecks.check("AudioStream has been released.", !released.get());
    }
}
