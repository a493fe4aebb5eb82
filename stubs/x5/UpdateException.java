// Replacement for the in-app update library's failure carrying an error code.
package x5;

public class UpdateException extends Exception {
    public UpdateException(int errorCode) {
        super("Update error(" + errorCode + ")");
    }
}
