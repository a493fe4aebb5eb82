// Replacement for the read side of a background task: its outcome once it is complete.
package tasks;

public interface TaskHandle {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
