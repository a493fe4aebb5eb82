// Replacement for an audio stream the audio source reads packets from.
package audio;

import java.nio.ByteBuffer;

public interface AudioStream {
    PacketInfo read(ByteBuffer buffer);
}
