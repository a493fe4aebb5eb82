// Replacement for a surface a capture session outputs to.
package recording;

public class SurfaceHandle {
}
