// Replacement for the recorder's retry task (kind 2): takes the failed session's surface request through the video set-up again.
package androidx.lifecycle;

import androidx.recyclerview.widget.o_2;
import app.tasks.TaskRunnable;
import app.telemetry.dispatch.TaskDispatcher;
import recording.RecordingEngine;
import video.SurfaceRequest;

public class I_2 implements Runnable {
    private final TaskDispatcher owner;

    public I_2(TaskDispatcher owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        o_2 setup = (o_2) owner.secondary;
        SurfaceRequest session = (SurfaceRequest) owner.primary;
        new TaskRunnable(setup, session.surfaceRequest, ((RecordingEngine) setup.g).encoderSettings.inputTimebase, 13).run();
    }
}
