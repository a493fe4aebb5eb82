// Stand-in for the GL surface processor: its GL thread is an executor; it records the outputs it is given.
package video;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean();
    public Executor glExecutor;
    public final List<SurfaceOutput> outputs = new ArrayList<>();

    public void onOutputSurface(SurfaceOutput output) {
        outputs.add(output);
    }

    public void runOnGlThread(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
