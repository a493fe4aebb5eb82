package app.telemetry.dispatch;

import futures.ResultCallback;
import playback.Playable;
import recorder.VideoRecorder;
import util.Logger;

/**
 * Multi-purpose handler; {@code kind} selects what primary and secondary hold: 6 is a parser
 * (primary) filtered to the stream keys (secondary), 25 is the release callback of the video
 * encoder session in primary, dropping its encoder from the recorder in secondary.
 */
public class CompositeHandler implements Playable, ResultCallback {
    public final int kind;
    public Object primary;
    public Object secondary;

    public CompositeHandler(Object first, Object second, int i) {
        this.kind = i;
        this.primary = first;
        this.secondary = second;
    }

    public CompositeHandler(int i, Object second, Object first, boolean flag) {
        this.kind = i;
        this.secondary = second;
        this.primary = first;
    }

    @Override
    public void onResultReceived(Object obj) {
        VideoRecorder recorder = (VideoRecorder) this.secondary;
        Logger.debug("Recorder", "VideoEncoder is released: " + recorder.videoEncoder);
        if (recorder.encoderSession == this.primary) {
            recorder.videoEncoder = null;
        }
    }

    @Override
    public void handleError(Throwable th) {
        Logger.warnWithCause("Recorder", "Error in ReleaseCallback", th);
    }
}
