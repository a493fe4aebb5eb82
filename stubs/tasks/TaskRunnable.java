// Replacement for the small camera tasks: kind 19 hands an output to the processor, kind 26 runs a task on an executor.
package tasks;

import java.util.concurrent.Executor;
import video.SurfaceOutput;
import video.SurfaceProcessor;

public class TaskRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public TaskRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) ((SurfaceProcessor) first).onOutputSurface((SurfaceOutput) second);
        else ((Executor) first).execute((Runnable) second);
    }
}
