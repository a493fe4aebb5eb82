// Replacement for the web view bridge callback that forwards handler events to its target.
package bridges;

public class BridgeCallback {
    public final Object target;
    public final int kind;

    public BridgeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
