// Replacement for the task that delivers a failure code to its target.
package result;

import core.Dependencies;

public class FailureRunnable implements Runnable {
    private final int code;
    private final Dependencies target;

    public FailureRunnable(int code, int kind, Dependencies target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        target.failureCode = code;
    }
}
