// Stand-in for the microphone stream (AudioRecord): returns the bytes given to it, fails to start while startError is set.
package audio;

import java.nio.ByteBuffer;

public class AudioStreamImpl implements AudioStream {
    public byte[] data = new byte[0];
    public long timestampNs;
    public AudioStreamException startError;
    public int starts;

    public void start() throws AudioStreamException {
        starts++;
        if (startError != null) throw startError;
    }

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        int size = Math.min(data.length, buffer.remaining());
        for (int i = 0; i < size; i++) buffer.put(buffer.position() + i, data[i]);
        return new PacketInfo(size, timestampNs);
    }

    // Added for app.tasks.TaskRunnable kind 18: the stream's flags, callback and the AudioRecord's routing callback.
    public final java.util.concurrent.atomic.AtomicBoolean started = new java.util.concurrent.atomic.AtomicBoolean();
    public final java.util.concurrent.atomic.AtomicBoolean released = new java.util.concurrent.atomic.AtomicBoolean();
    public recording.AudioStreamCallback callback;
    public executors.SerialExecutor callbackExecutor;
    public RoutingCallback routingCallback;
    public final MicrophoneRecord audioRecord = new MicrophoneRecord();

    public void checkNotReleased() {
        checks.StateChecks.check("AudioStream has been released.", !released.get());
    }
}
