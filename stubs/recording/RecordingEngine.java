// Replacement for the recorder as the recording code names it: the same recorder.VideoRecorder, with what a new session is built from.
package recording;

import codec.EncoderFactory;
import codec.EncoderSettings;
import encoding.EncoderProfiles;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import recorder.VideoRecorder;
import video.EncoderSession;

public class RecordingEngine extends VideoRecorder {
    public EncoderFactory encoderFactory = encoder.CodecEncoder::new;
    public Executor executor;
    public final AtomicReference<VideoSpecInfo> mediaSpecSource = new AtomicReference<>();
    public EncoderProfiles encoderProvider;
    public boolean dataSpaceOverrideEnabled;
    public EncoderSettings encoderSettings;

    {
        // The recorder starts with a session that is not configured yet.
        encoderSession = new EncoderSession(null, null, null);
    }

    public boolean shouldRecreateSession() {
        return !hasPersistentRecording();
    }

    public static Object videoSpecOf(AtomicReference<?> source) {
        return source.get();
    }
}
