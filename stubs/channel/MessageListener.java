// Replacement for the handler of a reply that arrives on a message channel.
package channel;

public interface MessageListener {
    void handleMessage(Object reply);
}
