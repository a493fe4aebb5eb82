// Replacement for the callback a future runs with its value or its failure.
package futures;

public interface ResultCallback {
    void handleError(Throwable th);

    void onResultReceived(Object obj);
}
