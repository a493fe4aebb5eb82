// Replacement for the pigeon result that answers a call with success or an error.
package plugin;

public interface VoidResult {
    void success();

    void error(Throwable error);
}
