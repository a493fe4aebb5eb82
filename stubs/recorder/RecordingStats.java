// Replacement for a recording's statistics snapshot.
package recorder;

public class RecordingStats {
}
