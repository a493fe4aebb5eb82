// Replacement for the executor that runs each task directly on the calling thread.
package executor;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
