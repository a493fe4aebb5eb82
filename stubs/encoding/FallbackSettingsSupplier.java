// Replacement for the supplier of video encoder settings without an encoder profile: scales a 1080p 30 fps 14 Mbps base.
package encoding;

import android.util.Range;
import android.util.Size;
import camera.SurfaceProfile;
import capture.TimebaseInfo;
import provider.SettingsSupplier;
import recording.VideoSettings;

public class FallbackSettingsSupplier extends SettingsSupplier {
    public FallbackSettingsSupplier(String mimeType, TimebaseInfo timebase, VideoSettings video, Size size, SurfaceProfile surface,
            Range<Integer> frameRates) {
        super(mimeType, timebase, video, size, new EncoderProfiles(mimeType, -1, 14_000_000, 30, 1920, 1080), surface, frameRates, 5);
    }
}
