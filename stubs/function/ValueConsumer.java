// Replacement for a callback that takes one value.
package function;

public interface ValueConsumer {
    void accept(Object value);
}
