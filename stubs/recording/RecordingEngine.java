// Replacement for the recorder as the recording code names it: the same recorder.VideoRecorder.
package recording;

public class RecordingEngine extends recorder.VideoRecorder {
    // Added for app.tasks.TaskRunnable kind 13: what a new surface request's session is built from.
    public codec.EncoderFactory encoderFactory;
    public java.util.concurrent.Executor executor;
    public final java.util.concurrent.atomic.AtomicReference<VideoSpecInfo> mediaSpecSource = new java.util.concurrent.atomic.AtomicReference<>();
    public encoding.EncoderProfiles encoderProvider;
    public boolean dataSpaceOverrideEnabled;
    public codec.EncoderSettings encoderSettings;

    {
        // The recorder starts with a session that is not configured yet.
        encoderSession = new video.EncoderSession(null, null, null);
    }

    public boolean shouldRecreateSession() {
        return !hasPersistentRecording();
    }

    public static Object videoSpecOf(java.util.concurrent.atomic.AtomicReference<?> source) {
        return source.get();
    }
}
