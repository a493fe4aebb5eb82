// Replacement for the unchecked exception a failed task's result is read through.
package tasks;

public class TaskFailure extends RuntimeException {
    public TaskFailure(Throwable cause) {
        super(cause);
    }
}
