// Replacement for a key tracked in a two-way mapping.
package tracking;

public class TrackedKey {
}
