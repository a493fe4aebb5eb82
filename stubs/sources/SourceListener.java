// Replacement for the listener that publishes timeline info to its media source.
package sources;

public class SourceListener {
    public Object target;
}
