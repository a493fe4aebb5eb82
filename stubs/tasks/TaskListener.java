// Replacement for the listener a background task calls when it completes.
package tasks;

public interface TaskListener {
    void onTaskComplete(TaskHandle task);
}
