// Replacement for a channel message codec: messages as UTF-8 text.
package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class MessageCodec {
    public Object decode(ByteBuffer buffer) {
        return buffer == null ? null : StandardCharsets.UTF_8.decode(buffer).toString();
    }

    public ByteBuffer encode(Object message) {
        return message == null ? null : ByteBuffer.wrap(message.toString().getBytes(StandardCharsets.UTF_8));
    }
}
