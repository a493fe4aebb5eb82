// Replacement for the error a capture request ends with.
package camera;

public class CaptureError extends Exception {
    public CaptureError(String message) {
        super(message);
    }
}
