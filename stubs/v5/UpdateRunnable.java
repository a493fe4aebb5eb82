// Replacement for the in-app update manager's runnable: mode 2 runs the wrapped runnable, mode 1 asks the service to complete the update and settles the task.
package v5;

import U4.CompletionTask;

public class UpdateRunnable implements Runnable {
    private final Object owner;
    private final CompletionTask source;
    private final Object arg;
    private final int mode;

    public UpdateRunnable(Object owner, CompletionTask task, CompletionTask source, Object arg, int mode) {
        this.owner = owner;
        this.source = source;
        this.arg = arg;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2) {
            ((Runnable) arg).run();
        } else {
            ((UpdateManager) owner).connection.completeUpdate((String) arg);
            source.setResult(null);
        }
    }
}
