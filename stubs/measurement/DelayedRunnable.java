// Replacement for a scheduled measurement action: the time it was scheduled at, and the action it fires.
package measurement;

public class DelayedRunnable {
    public volatile long scheduledAt;
    private final Runnable action;

    public DelayedRunnable(Runnable action) {
        this.action = action;
    }

    public void fire() {
        action.run();
    }
}
