// Replacement for the recorder as the recording code names it: the same recorder.VideoRecorder.
package recording;

public class RecordingEngine extends recorder.VideoRecorder {
}
