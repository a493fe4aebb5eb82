// Replacement for the recorder's retry task (kind 2): runs the video set-up job again.
package androidx.lifecycle;

import androidx.recyclerview.widget.o_2;
import app.telemetry.dispatch.TaskDispatcher;

public class I_2 implements Runnable {
    private final TaskDispatcher owner;

    public I_2(TaskDispatcher owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Runnable setup = ((o_2) owner.secondary).b;
        if (setup != null) setup.run();
    }
}
