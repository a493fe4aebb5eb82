// Replacement for the handler of a call that arrives on a message channel and is answered through a reply.
package channel;

import replies.MessageReply;

public interface MessageErrorListener {
    void handleCall(Object message, MessageReply reply);
}
