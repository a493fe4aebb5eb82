// Replacement for the audio recorder's source: the microphone stream it reads.
package audio;

public class AudioRecorderSource {
    public final AudioStreamImpl stream;

    public AudioRecorderSource(AudioStreamImpl stream) {
        this.stream = stream;
    }
}
