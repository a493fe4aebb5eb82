// Replacement for a worker's result.
package worker;

public enum WorkResult {
    SUCCESS,
    FAILURE,
    RETRY
}
