// Replacement for the current time source.
package timing;

public class TimeSource {
    public TimeSource(int kind) {
    }
}
