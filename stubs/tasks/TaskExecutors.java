// Replacement for the task library's executors.
package tasks;

import executor.InlineExecutor;

public final class TaskExecutors {
    public static final InlineExecutor inline = new InlineExecutor();
}
