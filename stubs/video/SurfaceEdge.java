// Replacement for a surface edge: the use case targets it feeds.
package video;

public class SurfaceEdge {
    public int targets;
}
