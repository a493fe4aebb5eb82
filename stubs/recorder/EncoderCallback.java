// Replacement for the recorder's video encoder callback.
package recorder;

public class EncoderCallback {
    public final VideoRecorder recorder;

    public EncoderCallback(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}
