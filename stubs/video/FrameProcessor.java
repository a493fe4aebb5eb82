// Replacement for the processor that renders camera frames to its outputs.
package video;

public class FrameProcessor {
    public final FrameRenderer renderer = new FrameRenderer();
    public boolean released;
}
