// Replacement for a method channel: registers its handler with the messenger under its name.
package channels;

import engine.Messenger;

public class MethodChannel {
    private final Messenger messenger;
    private final String name;

    public MethodChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(Object handler) {
        // The handler is registered unwrapped; Flutter's MethodChannel wraps it to decode calls
        // with its codec.
        messenger.setMessageHandler(name, handler);
    }
}
