// Stand-in for the messenger IPC client: pending requests by id; unbinds from the service when none is left.
package ipc;

import android.util.SparseArray;

public class IpcClient {
    public final SparseArray<IpcRequest> pending = new SparseArray<>();
    public boolean bound = true;

    public void stopIfIdle() {
        if (pending.size() == 0) bound = false;
    }
}
