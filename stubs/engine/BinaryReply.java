// Replacement for the reply to a binary channel message.
package engine;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
