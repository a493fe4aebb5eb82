// Replacement for a consumer of one value.
package functions;

public interface ActionListener {
    void accept(Object value);
}
