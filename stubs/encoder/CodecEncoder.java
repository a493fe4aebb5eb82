// Replacement for the encoder as the recorder code names it: the same codec.CodecEncoder.
package encoder;

public class CodecEncoder extends codec.CodecEncoder {
}
