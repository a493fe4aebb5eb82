// Replacement for a message arriving on a named channel.
package channels;

public class ChannelMessage {
    public final String channel;
    public final Object message;

    public ChannelMessage(String channel, Object message) {
        this.channel = channel;
        this.message = message;
    }
}
