// Replacement for the executor that delivers outcomes: runs each task at once.
package result;

import java.util.concurrent.Executor;

public class CallbackExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
