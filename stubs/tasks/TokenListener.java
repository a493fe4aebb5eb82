// Replacement for the continuation that reads a messaging token from a completed task.
package tasks;

import java.io.IOException;

public interface TokenListener {
    Object getToken(TaskHandle task) throws IOException;
}
