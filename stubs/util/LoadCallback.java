// Replacement for the callback of an emoji font load.
package util;

public interface LoadCallback {
    void onFailed(Throwable failure);
}
