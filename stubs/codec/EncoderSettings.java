// Replacement for a video encoder's settings.
package codec;

import android.util.Size;
import capture.TimebaseInfo;
import settings.EncoderSettingsBuilder;

public class EncoderSettings {
    public final String mimeType;
    public final int profile;
    public final TimebaseInfo inputTimebase;
    public final Size resolution;
    public final int colorFormat;
    public final ColorSpaceInfo dataSpace;
    public final int frameRate;
    public final int keyFrameInterval;
    public final int bitrate;
    public final int captureFrameRate;

    public EncoderSettings(EncoderSettingsBuilder builder) {
        mimeType = builder.mimeType;
        profile = builder.profile;
        inputTimebase = builder.inputTimebase;
        resolution = builder.resolution;
        colorFormat = builder.colorFormat;
        dataSpace = builder.dataSpace;
        frameRate = builder.frameRate;
        keyFrameInterval = builder.keyFrameInterval;
        bitrate = builder.bitrate;
        captureFrameRate = builder.captureFrameRate;
    }
}
