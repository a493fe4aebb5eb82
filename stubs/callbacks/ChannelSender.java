// Replacement for a basic message channel: encodes a message with its codec and sends it over the messenger.
package callbacks;

import channels.MessageCodec;
import engine.BinaryReply;
import messaging.Messenger;

public class ChannelSender {
    private final Messenger messenger;
    private final String name;
    private final MessageCodec codec;

    public ChannelSender(Messenger messenger, String name, MessageCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, BinaryReply reply) {
        // The reply is passed on as given; Flutter's BasicMessageChannel wraps it so the answer is
        // decoded with the codec.
        messenger.send(name, codec.encode(message), reply);
    }
}
