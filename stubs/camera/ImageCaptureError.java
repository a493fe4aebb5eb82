// Replacement for an image capture failure with its error code.
package camera;

public class ImageCaptureError extends Exception {
    public final int code;

    public ImageCaptureError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
