// Replacement for a channel call's result callback.
package channel;

public interface ResultCallback {
    void success(Object result);
}
