// Replacement for a recording the recorder runs: its options, status events, start and final code.
package recorder;

import java.util.ArrayList;
import java.util.List;

public class ActiveRecording {
    public RecordingOptions options = new RecordingOptions();
    public boolean persistent;
    public boolean started;
    public Integer finalCode;
    public final List<StatusEvent> statuses = new ArrayList<>();

    public void updateStatus(StatusEvent event, boolean force) {
        statuses.add(event);
    }
}
