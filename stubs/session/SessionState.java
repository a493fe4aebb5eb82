// Replacement for a session's state: its name and the controller that owns it.
package session;

public class SessionState {
    public String name;
    public final SessionController owner;

    public SessionState(SessionController owner) {
        this.owner = owner;
    }
}
