// Replacement for the quick actions error: a code, a message and details.
package quickactions;

public class ActionError extends RuntimeException {
    public final String code;
    public final Object details;

    public ActionError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
