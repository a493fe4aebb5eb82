// Replacement for a function from one value to another.
package mapping;

public interface ResultListener {
    Object apply(Object value);
}
