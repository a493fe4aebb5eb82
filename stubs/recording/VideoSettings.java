// Replacement for the video part of the media spec: the bitrate range allowed.
package recording;

import android.util.Range;

public class VideoSettings {
    public final Range<Integer> bitrateRange;

    public VideoSettings(Range<Integer> bitrateRange) {
        this.bitrateRange = bitrateRange;
    }
}
