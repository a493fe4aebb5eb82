// Replacement for a session event.
package events;

public class SessionEvent {
}
