// Replacement for the holder of a capture's callback.
package capture;

import camera.CaptureError;
import java.util.List;

public class CallbackHolder {
    public interface Callback {
        void onError(CaptureError error);

        void onResults(List<?> results);
    }

    public final Callback callback;

    public CallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
