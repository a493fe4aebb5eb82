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
}
