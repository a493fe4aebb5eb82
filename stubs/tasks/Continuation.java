// Replacement for a task continuation: maps a completed task to the next task.
package tasks;

public interface Continuation {
    Object then(PendingTask task) throws Exception;
}
