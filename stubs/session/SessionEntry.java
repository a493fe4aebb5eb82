// Replacement for a launched request: its request code and its activity-result callback.
package session;

public class SessionEntry {
    private final int requestCode;
    private final Object callback;

    public SessionEntry(int requestCode, Object callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public Object callback() {
        return callback;
    }

    public int requestCode() {
        return requestCode;
    }
}
