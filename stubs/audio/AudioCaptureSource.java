// Replacement for the audio source as the recorder configures it: the same audio.AudioSource, with its state (1 configured, 2 started, 3 released).
package audio;

public class AudioCaptureSource extends AudioSource {
    public int state = 1;
}
