// Replacement for a pending IPC request: its id and the task its answer completes.
package ipc;

import tasks.TaskSource;

public class IpcRequest {
    public final int id;
    public final TaskSource result = new TaskSource();

    public IpcRequest(int id) {
        this.id = id;
    }

    public void fail(Exception error) {
        result.fail(error);
    }
}
