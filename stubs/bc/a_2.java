// Replacement for the no-argument function type.
package bc;

public interface a_2 {
    Object invoke();
}
