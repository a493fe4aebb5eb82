// Replacement for the pigeon result that answers a call with a value or an error.
package plugin;

public interface ValueResult {
    void success(Object value);

    void error(Throwable error);
}
