// Replacement for a measurement trigger: id and time.
package measurement;

public class Trigger {
    public final int id;
    public final long timestamp;

    public Trigger(int id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
