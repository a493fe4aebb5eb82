// Stand-in for the GL renderer of a frame processor: records the profile it is set up for.
package video;

import camera.SurfaceProfile;

public class FrameRenderer {
    public SurfaceProfile profile;

    public void setUp(SurfaceProfile profile) {
        if (this.profile != null) throw new IllegalStateException("Renderer is already set up");
        this.profile = profile;
    }
}
