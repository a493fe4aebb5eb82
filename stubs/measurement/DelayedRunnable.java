// Replacement for a scheduled measurement action: the time it was scheduled at, and what it fires.
package measurement;

public abstract class DelayedRunnable {
    public volatile long scheduledAt;

    public abstract void fire();
}
