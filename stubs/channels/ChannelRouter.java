// Replacement for the channel router: hands each message to the handler registered for its channel.
package channels;

import android.util.Log;
import function.ValueConsumer;
import java.util.HashMap;

public class ChannelRouter {
    public final HashMap<String, ValueConsumer> handlers = new HashMap<>();

    public void route(ChannelMessage message) {
        ValueConsumer handler = handlers.get(message.channel);
        if (handler == null) {
            Log.w("ChannelRouter", "No handler for channel " + message.channel);
            return;
        }
        handler.accept(message.message);
    }
}
