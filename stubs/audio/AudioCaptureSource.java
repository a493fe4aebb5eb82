// Replacement for the audio source as the recorder configures it: its state (1 configured, 2 started, 3 released) and callback.
package audio;

import callbacks.AudioSourceCallback;
import executors.SerialExecutor;

public class AudioCaptureSource {
    public int state = 1;
    public SerialExecutor callbackExecutor;
    public AudioSourceCallback audioCallback;
}
