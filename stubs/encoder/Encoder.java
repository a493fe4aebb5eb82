// Replacement for the encoder type a video encoder set-up future yields.
package encoder;

public interface Encoder {
}
