// Replacement for the session store: holds the value its lazy accessor create returns.
package k9;

public final class SessionStore {
    private final Object value;

    public SessionStore(Object value) {
        this.value = value;
    }

    public static Object create(SessionStore holder) {
        return holder.value;
    }
}
