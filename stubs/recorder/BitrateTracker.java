// Replacement for the recorder's bitrate tracker: keeps the encoder's supported range.
package recorder;

import android.util.Range;

public class BitrateTracker {
    public Range range;

    public void updateRange(Range range) {
        this.range = range;
    }
}
