// Replacement for the manager holding a controller's result-callback registry.
package session;

public class SessionManager {
    public final CallbackRegistry registry = new CallbackRegistry();
}
