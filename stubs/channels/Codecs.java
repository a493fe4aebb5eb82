// Replacement for the channel codecs.
package channels;

public final class Codecs {
    public static final MessageCodec STANDARD = new MessageCodec();
}
