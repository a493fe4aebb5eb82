// Replacement for the holder of a session host's current state.
package session;

public class SessionHolder {
    public Object value;
}
