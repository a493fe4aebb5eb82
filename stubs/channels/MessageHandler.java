// Replacement for a handler of decoded channel messages; it answers through the reply.
package channels;

import java.util.function.Consumer;

public interface MessageHandler {
    void onMessage(Object message, Consumer<Object> reply);
}
