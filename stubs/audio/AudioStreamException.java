// Replacement for the failure of an audio stream to start.
package audio;

public class AudioStreamException extends Exception {
    public AudioStreamException(String message) {
        super(message);
    }
}
