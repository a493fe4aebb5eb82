// Replacement for the web view plugin's registrar: its instance manager, messenger and codec.
package webview;

import bridge.InstanceRegistry;
import channels.MessageCodec;
import messaging.Messenger;

public class ProxyRegistrar {
    public final InstanceRegistry instanceManager = new InstanceRegistry();
    public final Messenger messenger = new Messenger();
    private final MessageCodec codec = new MessageCodec();

    public MessageCodec codec() {
        return codec;
    }
}
