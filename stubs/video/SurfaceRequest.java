// Replacement for the recorder's video encoder session: its encoder, surface, callback and release future.
package video;

import android.view.Surface;
import concurrent.ListenableTask;
import java.util.concurrent.Executor;

public class SurfaceRequest {
    public Object encoder;
    public int surfaceType;
    public Surface surface;
    public Executor callbackExecutor;
    public Object callback;
    public ListenableTask releasedFuture;

    // Added for app.tasks.TaskRunnable kind 13: the session's state (as unnamed.StateNames numbers it) and the camera request it serves.
    public int state = 1;
    public camera.SurfaceRequestInfo surfaceRequest;
}
