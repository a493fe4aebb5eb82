// Replacement for an encoder session's callback on its encoder job: a failure releases the session.
package listeners;

import futures.ResultCallback;
import util.AppLogger;
import video.EncoderSession;

public class SessionCallback implements ResultCallback {
    private final EncoderSession session;

    public SessionCallback(EncoderSession session, int kind) {
        this.session = session;
    }

    @Override
    public void handleError(Throwable th) {
        AppLogger.warn("VideoEncoderSession", "VideoEncoder configuration failed: " + th);
        session.state = 5;
        session.releasedCompleter.complete(null);
    }

    @Override
    public void onResultReceived(Object obj) {
    }
}
