// Stand-in for the Flutter engine's binary messenger as the web view code names it: records the messages sent.
package messaging;

import engine.BinaryReply;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Messenger extends engine.Messenger {
    public final List<Object[]> sent = new ArrayList<>();

    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        sent.add(new Object[]{channel, message, reply});
    }
}
