// Replacement for a submitted capture request.
package capture;

public class CaptureRequest {
    public boolean aborted;
}
