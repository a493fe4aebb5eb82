// Replacement for the host whose holder keeps the current session state.
package session;

public class SessionHost {
    public final SessionHolder holder = new SessionHolder();
}
