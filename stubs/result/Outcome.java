// Replacement for an outcome: a code (0 for success) and its value.
package result;

public class Outcome {
    public final int code;
    public final Object value;

    public Outcome(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
