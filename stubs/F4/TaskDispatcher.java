// Replacement for the task library's factory of already-failed tasks.
package F4;

import U4.CompletionTask;

public final class TaskDispatcher {
    public static CompletionTask failWith(Exception failure) {
        CompletionTask task = new CompletionTask();
        task.setException(failure);
        return task;
    }
}
