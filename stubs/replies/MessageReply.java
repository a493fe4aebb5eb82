// Replacement for the reply a message channel handler answers a call through.
package replies;

public interface MessageReply {
    void handleMessage(Object reply);
}
