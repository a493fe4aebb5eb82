// Replacement for the listener a failed task hands its error to.
package tasks;

public interface FailureListener {
    void onFailure(Exception error);
}
