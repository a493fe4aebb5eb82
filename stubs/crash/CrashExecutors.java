// Replacement for the crash reporter's executors.
package crash;

import workers.WorkerExecutor;

public class CrashExecutors {
    public WorkerExecutor common = new WorkerExecutor();
}
