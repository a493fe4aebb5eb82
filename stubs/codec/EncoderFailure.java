// Replacement for the failure an encoder reports: a message and its cause.
package codec;

public class EncoderFailure extends Exception {
    public EncoderFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
