// Replacement for the recorder's video encoder session: its state (numbered as unnamed.StateNames names them), camera request, encoder, surface, callback and release future.
package video;

import android.view.Surface;
import camera.SurfaceRequestInfo;
import concurrent.ListenableTask;
import java.util.concurrent.Executor;

public class SurfaceRequest {
    public int state = 1;
    public SurfaceRequestInfo surfaceRequest;
    public Object encoder;
    public Surface surface;
    public Executor callbackExecutor;
    public Object callback;
    public ListenableTask releasedFuture;
}
