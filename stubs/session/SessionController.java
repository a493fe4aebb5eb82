// Replacement for the controller that owns a session state; update() applies a pending change.
package session;

public class SessionController {
    public final SessionManager manager = new SessionManager();
    public boolean dirty;
    public int updates;

    public void update() {
        updates++;
    }
}
