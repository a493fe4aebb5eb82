// Replacement for the runnable a measurement connection schedules to reconnect.
package runner;

import app.task.TaskRunnable;
import measurement.Connection;

public class DelegatingRunnable implements Runnable {
    private final TaskRunnable task;

    public DelegatingRunnable(TaskRunnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        ((Connection) task.target).connector.connect();
    }
}
