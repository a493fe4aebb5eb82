// Replacement for a handler of binary channel messages.
package channels;

import engine.BinaryReply;
import java.nio.ByteBuffer;

public interface BinaryHandler {
    void handleMessage(ByteBuffer byteBuffer, BinaryReply reply);
}
