// Replacement for a failed capture request: the request id and its error.
package capture;

import camera.ImageCaptureError;

public class CaptureFailure {
    public final int requestId;
    public final ImageCaptureError error;

    public CaptureFailure(int requestId, ImageCaptureError error) {
        this.requestId = requestId;
        this.error = error;
    }
}
