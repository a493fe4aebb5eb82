// Replacement for the task that sends a state to its observer.
package recording;

import capture.StateObserver;

public class DispatchTask implements Runnable {
    private final StateObserver observer;
    private final Object state;

    public DispatchTask(StateObserver observer, Object state, int kind) {
        this.observer = observer;
        this.state = state;
    }

    @Override
    public void run() {
        observer.onState(state);
    }
}
