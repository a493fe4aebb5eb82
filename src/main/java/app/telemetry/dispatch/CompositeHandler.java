/*
 * Handles the result of releasing a video recorder's encoder. On a result it logs the encoder and
 * clears the recorder's reference to it, but only while the recorder is still on the session this
 * handler was built with. On an error it logs the cause.
 */
package app.telemetry.dispatch;

import futures.ResultCallback;
import playback.Playable;
import recorder.VideoRecorder;
import util.Logger;

public class CompositeHandler implements Playable, ResultCallback {
    public Object primary;
    public Object secondary;

    public CompositeHandler(Object first, Object second, int i) {
        this.primary = first;
        this.secondary = second;
    }

    public CompositeHandler(int i, Object second, Object first, boolean flag) {
        this.secondary = second;
        this.primary = first;
    }

    @Override
    public void onResultReceived(Object obj) {
        VideoRecorder recorder = (VideoRecorder) this.secondary;
        Logger.debug("Recorder", "VideoEncoder is released: " + recorder.videoEncoder);
        // If the recorder has moved on to another session, the encoder it holds now is left in
        // place.
        if (recorder.encoderSession == this.primary) {
            recorder.videoEncoder = null;
        }
    }

    @Override
    public void handleError(Throwable th) {
        Logger.warnWithCause("Recorder", "Error in ReleaseCallback", th);
    }
}
