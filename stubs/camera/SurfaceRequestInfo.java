// Stand-in for the camera's request for a surface: its profile, size and frame rates, and whether it is serviced.
package camera;

import android.util.Range;
import android.util.Size;

public class SurfaceRequestInfo {
    public final SurfaceProfile profile;
    public final Size resolution;
    public final Range<Integer> frameRateRange;
    public boolean serviced;

    public SurfaceRequestInfo(SurfaceProfile profile, Size resolution, Range<Integer> frameRateRange) {
        this.profile = profile;
        this.resolution = resolution;
        this.frameRateRange = frameRateRange;
    }

    public boolean isServiced() {
        return serviced;
    }
}
