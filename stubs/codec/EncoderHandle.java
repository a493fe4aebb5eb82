// Replacement for an input of an encoder: the encoder it feeds.
package codec;

public class EncoderHandle {
    public final CodecEncoder encoder;

    public EncoderHandle(CodecEncoder encoder) {
        this.encoder = encoder;
    }
}
