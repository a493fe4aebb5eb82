// Replacement for a continuation that turns a task's value into the next task.
package async;

public interface ResultContinuation {
    PendingResult sendOrDeleteReports(Object obj);
}
