// Replacement for the frame processor that renders two camera streams into one output.
package dual;

import video.FrameProcessor;

public class DualFrameProcessor extends FrameProcessor {
}
