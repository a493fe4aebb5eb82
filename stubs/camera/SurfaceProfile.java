// Replacement for the dynamic-range profile a surface is set up for.
package camera;

import codec.ColorSpaceInfo;

public class SurfaceProfile {
    public final ColorSpaceInfo dataSpace;

    public SurfaceProfile(ColorSpaceInfo dataSpace) {
        this.dataSpace = dataSpace;
    }
}
