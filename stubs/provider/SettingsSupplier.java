// Replacement for the supplier of video encoder settings from an encoder profile, scaled to the surface size and frame rate.
package provider;

import android.util.Range;
import android.util.Size;
import camera.SurfaceProfile;
import capture.TimebaseInfo;
import codec.EncoderSettings;
import encoding.EncoderProfiles;
import java.util.function.Supplier;
import recording.VideoSettings;
import settings.EncoderSettingsBuilder;

public class SettingsSupplier implements Supplier<EncoderSettings> {
    private final EncoderSettingsBuilder builder = new EncoderSettingsBuilder();

    public SettingsSupplier(String mimeType, TimebaseInfo timebase, VideoSettings video, Size size, EncoderProfiles profiles,
            SurfaceProfile surface, Range<Integer> frameRates, int kind) {
        int frameRate = frameRates == null ? profiles.frameRate : frameRates.clamp(profiles.frameRate);
        double scale = (double) size.getWidth() * size.getHeight() * frameRate / ((double) profiles.width * profiles.height * profiles.frameRate);
        builder.mimeType = mimeType;
        builder.profile = profiles.profile;
        builder.inputTimebase = timebase;
        builder.resolution = size;
        builder.colorFormat = 0x7F000789;
        builder.dataSpace = surface.dataSpace;
        builder.frameRate = frameRate;
        builder.keyFrameInterval = 1;
        builder.bitrate = video.bitrateRange.clamp((int) (profiles.bitrate * scale));
        builder.captureFrameRate = frameRate;
    }

    @Override
    public EncoderSettings get() {
        return builder.build();
    }
}
