// Replacement for the observer of a camera's state data.
package androidx.lifecycle;

public interface G_2 {
}
