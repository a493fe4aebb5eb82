// Replacement for the completer of a capture request's processing.
package capture;

public class Completer {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
