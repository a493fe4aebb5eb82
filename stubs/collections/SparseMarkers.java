// Replacement for the marker of deleted slots in sparse arrays.
package collections;

public final class SparseMarkers {
    public static final Object DELETED = new Object();
}
