// Replacement for the task that closes a surface output when the GL thread cannot take it.
package common;

import video.SurfaceOutput;

public class CloseTask implements Runnable {
    private final SurfaceOutput output;

    public CloseTask(SurfaceOutput output, int kind) {
        this.output = output;
    }

    @Override
    public void run() {
        output.close();
    }
}
