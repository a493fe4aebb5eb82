// Replacement for the video recorder: its state machine, pending and active recordings and video encoder.
package recorder;

import android.view.Surface;
import codec.CodecEncoder;
import executors.SequentialExecutor;
import java.util.ArrayList;
import java.util.List;
import video.SurfaceRequest;

public class VideoRecorder {
    public static final long RETRY_DELAY_MS = 1000;
    public final Object lock = new Object();
    public RecorderState state = RecorderState.CONFIGURING;
    public SequentialExecutor sequentialExecutor;
    public SurfaceRequest encoderSession;
    public CodecEncoder videoEncoder;
    public final BitrateTracker bitrateTracker = new BitrateTracker();
    public Surface videoSurface;
    public final List<Surface> surfaceUpdates = new ArrayList<>();
    public ActiveRecording pendingRecording;
    public ActiveRecording inProgressRecording;
    public ActiveRecording activeRecording;
    public boolean awaitingNewSurface;
    public boolean statusUpdatePending;
    public int audioState;
    public int streamId;

    /**
     * Moving to the state the recorder is already in is accepted here; CameraX's recorder throws
     * IllegalStateException for that.
     */
    public void setState(RecorderState state) {
        this.state = state;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void onSurfaceChanged(Surface surface) {
        surfaceUpdates.add(surface);
    }

    public boolean hasPersistentRecording() {
        return inProgressRecording != null && inProgressRecording.persistent;
    }

    /**
     * This always gives empty stats, where the real recorder fills in the recorded duration and
     * bytes.
     */
    public RecordingStats collectStats() {
        return new RecordingStats();
    }

    public void updateInProgressStatus() {
        if (inProgressRecording != null) inProgressRecording.updateStatus(new StatusEvent(inProgressRecording.options, collectStats()), false);
    }

    public ActiveRecording promotePendingRecording(RecorderState from) {
        ActiveRecording recording = pendingRecording;
        pendingRecording = null;
        inProgressRecording = recording;
        setState(from == RecorderState.PENDING_PAUSED ? RecorderState.PAUSED : RecorderState.RECORDING);
        return recording;
    }

    public void startRecording(ActiveRecording recording, boolean restart) {
        activeRecording = recording;
        recording.started = true;
    }

    public void beginRecording(ActiveRecording recording, boolean paused) {
        startRecording(recording, false);
        videoEncoder.start();
        if (paused) videoEncoder.pause();
    }

    public void finalizeRecording(ActiveRecording recording, int code) {
        recording.finalCode = code;
        if (recording == inProgressRecording) inProgressRecording = null;
    }
}
