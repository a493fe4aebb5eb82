// Replacement for an encoder session's encoder job: creates the encoder for the settings, takes its input surface as the session's and completes with the encoder.
package jobs;

import adapters.FutureAdapter;
import camera.SurfaceRequestInfo;
import codec.EncoderSettings;
import codec.SurfaceInput;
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
        codec.CodecEncoder encoder = session.encoderFactory.create(session.executor, settings);
        session.encoder = encoder;
        session.surface = ((SurfaceInput) encoder.input).surface;
        session.state = 4;
        completer.complete(session.encoder);
    }
}
