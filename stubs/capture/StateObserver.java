// Replacement for an observer of an encoder input's state.
package capture;

public interface StateObserver {
    void onState(Object state);
}
