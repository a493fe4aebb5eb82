// Replacement for a tracked request's pending result.
package futures;

public interface PendingResult {
}
