// Replacement for the listener told when a tracked request is done.
package listener;

public interface CompletionListener {
}
