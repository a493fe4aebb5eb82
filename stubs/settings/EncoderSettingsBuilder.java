// Replacement for the builder of a video encoder's settings.
package settings;

import android.util.Size;
import capture.TimebaseInfo;
import codec.ColorSpaceInfo;
import codec.EncoderSettings;

public class EncoderSettingsBuilder {
    public String mimeType;
    public int profile;
    public TimebaseInfo inputTimebase;
    public Size resolution;
    public int colorFormat;
    public ColorSpaceInfo dataSpace;
    public int frameRate;
    public int keyFrameInterval;
    public int bitrate;
    public int captureFrameRate;

    /**
     * Unset fields pass here, where the real builder throws IllegalStateException for them.
     */
    public EncoderSettings build() {
        return new EncoderSettings(this);
    }
}
