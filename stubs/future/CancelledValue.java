// Replacement for the marker a cancelled future holds as its value.
package future;

public final class CancelledValue {
}
