// Stand-in for a camera output surface: records that it was closed.
package video;

public class SurfaceOutput {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
