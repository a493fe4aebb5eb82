// Replacement for a recording status event: the options and stats it reports.
package recorder;

public class StatusEvent {
    public final RecordingOptions options;
    public final RecordingStats stats;

    public StatusEvent(RecordingOptions options, RecordingStats stats) {
        this.options = options;
        this.stats = stats;
    }
}
