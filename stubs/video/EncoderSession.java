// Replacement for the video encoder session as the recording code names it: the same video.SurfaceRequest, with what configuring it uses and sets.
package video;

import codec.EncoderFactory;
import concurrent.ListenableTask;
import futures.ResultCompleter;
import java.util.concurrent.Executor;

public class EncoderSession extends SurfaceRequest {
    public final EncoderFactory encoderFactory;
    public final Executor sequentialExecutor;
    public final Executor executor;
    public ListenableTask readyFuture;
    public ResultCompleter readyCompleter;
    public ResultCompleter releasedCompleter;

    public EncoderSession(EncoderFactory encoderFactory, Executor sequentialExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
    }
}
