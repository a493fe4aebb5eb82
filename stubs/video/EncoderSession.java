// Replacement for the video encoder session as the recording code names it: the same video.SurfaceRequest.
package video;

public class EncoderSession extends SurfaceRequest {
    // Added for app.tasks.TaskRunnable kind 13: what configuring a session uses and sets.
    public final codec.EncoderFactory encoderFactory;
    public final java.util.concurrent.Executor sequentialExecutor;
    public final java.util.concurrent.Executor executor;
    public concurrent.ListenableTask readyFuture;
    public futures.ResultCompleter readyCompleter;
    public futures.ResultCompleter releasedCompleter;

    public EncoderSession(codec.EncoderFactory encoderFactory, java.util.concurrent.Executor sequentialExecutor, java.util.concurrent.Executor executor) {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
    }
}
