// Replacement for the task that delivers a result value to its target.
package pending;

import core.Dependencies;

public class ResultRunnable implements Runnable {
    private final Dependencies target;
    private final Object value;

    public ResultRunnable(Dependencies target, Object value, int kind) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        target.result = value;
    }
}
