// Replacement for a reply that ignores what it is given.
package bridge;

import engine.BinaryReply;
import java.nio.ByteBuffer;

public class NoOpReply implements BinaryReply {
    public NoOpReply(int kind) {
    }

    @Override
    public void reply(ByteBuffer reply) {
    }
}
