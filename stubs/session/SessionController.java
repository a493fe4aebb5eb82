// Replacement for the controller that owns a session state: dirty marks a change, update() counts each refresh.
package session;

public class SessionController {
    public final SessionManager manager = new SessionManager();
    public boolean dirty;
    public int updates;

    public void update() {
        updates++;
    }
}
