// Replacement for decoded subtitle cues with their start time and duration.
package subtitle;

import java.util.List;

public class TimedCues {
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;
    public final List<String> cues;

    public TimedCues(long startTimeUs, long durationUs, List<String> cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        // Unlike Media3's CuesWithTiming, an unset start or duration is summed here, not kept
        // unset.
        this.endTimeUs = startTimeUs + durationUs;
        this.cues = cues;
    }
}
