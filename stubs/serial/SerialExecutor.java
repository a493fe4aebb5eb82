// Replacement for the sequential executor: runs queued tasks one at a time, in order, on an underlying executor.
package serial;

import app.task.TaskRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class SerialExecutor implements executors.SerialExecutor, executors.SequentialExecutor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Executor executor;
    // 1 idle, 2 queuing, 3 queued, 4 running
    public int state = 1;
    public long runCount;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        long oldRunCount;
        synchronized (queue) {
            queue.add(task);
            if (state == 3 || state == 4) return;
            oldRunCount = runCount;
            state = 2;
        }
        executor.execute(new TaskRunnable(this));
        synchronized (queue) {
            if (runCount == oldRunCount && state == 2) state = 3;
        }
    }
}
