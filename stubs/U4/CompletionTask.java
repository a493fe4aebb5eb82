// Replacement for the task library's completion source: holds the result or the failure it is settled with.
package U4;

public class CompletionTask {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
