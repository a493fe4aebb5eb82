// Replacement for a success continuation: maps a task's result to the next task.
package tasks;

public interface SuccessHandler {
    PendingTaskImpl apply(Object result) throws Exception;
}
