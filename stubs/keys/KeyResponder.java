// Replacement for a key event responder.
package keys;

public interface KeyResponder {
}
