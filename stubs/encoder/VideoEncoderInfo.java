// Stand-in for a video encoder's capabilities: the bitrate range it supports.
package encoder;

import android.util.Range;

public class VideoEncoderInfo {
    public Range<Integer> bitrates;

    public Range<Integer> supportedBitrates() {
        return bitrates;
    }
}
