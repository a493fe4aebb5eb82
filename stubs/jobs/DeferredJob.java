// Replacement for an encoder session's encoder job: creates the encoder for the settings and completes with it.
package jobs;

import adapters.FutureAdapter;
import camera.SurfaceRequestInfo;
import codec.EncoderSettings;
import futures.ResultCompleter;
import video.EncoderSession;

public class DeferredJob implements FutureAdapter.Resolver {
    private final EncoderSession session;
    private final EncoderSettings settings;

    public DeferredJob(EncoderSession session, SurfaceRequestInfo request, EncoderSettings settings, int kind) {
        this.session = session;
        this.settings = settings;
    }

    @Override
    public void attach(ResultCompleter completer) {
        session.encoder = session.encoderFactory.create(session.executor, settings);
        session.state = 4;
        completer.complete(session.encoder);
    }
}
