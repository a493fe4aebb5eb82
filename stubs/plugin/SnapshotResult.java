// Replacement for the result a web view snapshot is answered through.
package plugin;

public interface SnapshotResult {
    void success(byte[] bytes);

    void error(Throwable error);
}
