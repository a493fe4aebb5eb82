// Stand-in for the encoder's input buffer provider.
package encoder;

public class BufferProvider {
}
