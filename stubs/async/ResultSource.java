// Replacement for the completion source of a background task: the task it completes.
package async;

public class ResultSource extends PendingResult {
}
