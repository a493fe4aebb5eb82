// Replacement for the adapter that hands a channel's reply on to a callback.
package replies;

import engine.BinaryReply;
import java.nio.ByteBuffer;

public class ReplyAdapter implements BinaryReply {
    private final BinaryReply callback;

    public ReplyAdapter(BinaryReply callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void reply(ByteBuffer reply) {
        callback.reply(reply);
    }
}
