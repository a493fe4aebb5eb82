// Stand-in for the Flutter engine's binary messenger: records the handler set for each channel.
package engine;

import java.util.HashMap;
import java.util.Map;

public class Messenger {
    public final Map<String, Object> handlers = new HashMap<>();

    public void setMessageHandler(String channel, Object handler) {
        // A null handler is stored here, while Flutter's messenger removes the channel instead.
        handlers.put(channel, handler);
    }
}
