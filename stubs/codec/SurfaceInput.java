// Replacement for an encoder's surface input.
package codec;

public class SurfaceInput {
}
