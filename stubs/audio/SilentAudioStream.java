// Replacement for the silent audio stream: reads zero bytes in place of the microphone.
package audio;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class SilentAudioStream implements AudioStream {
    public final AtomicBoolean stopped = new AtomicBoolean(true);
    public boolean started;

    public void start() {
        started = true;
    }

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        int size = buffer.remaining();
        for (int i = 0; i < size; i++) buffer.put(buffer.position() + i, (byte) 0);
        return new PacketInfo(size, System.nanoTime());
    }
}
