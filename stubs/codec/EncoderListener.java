// Replacement for the listener of an encoder's events.
package codec;

public interface EncoderListener {
    void reportError(EncoderFailure failure);

    void onNotified();
}
