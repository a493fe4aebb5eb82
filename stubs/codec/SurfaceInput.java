// Replacement for an encoder's surface input: the surface the encoder reads frames from.
package codec;

import android.view.Surface;

public class SurfaceInput {
    public final Surface surface;

    public SurfaceInput(Surface surface) {
        this.surface = surface;
    }
}
