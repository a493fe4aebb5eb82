// Replacement for a task completion source: completes its task with a value or an error.
package tasks;

public class TaskSource {
    public final PendingTaskImpl task = new PendingTaskImpl();

    public void succeed(Object value) {
        task.setResult(value);
    }

    public void fail(Exception error) {
        task.setError(error);
    }
}
