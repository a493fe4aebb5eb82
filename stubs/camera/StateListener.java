// Replacement for the listener of a camera's state.
package camera;

public interface StateListener {
}
