// Replacement for the session event transform.
package support;

public class EventTransform {
    public EventTransform(int kind) {
    }
}
