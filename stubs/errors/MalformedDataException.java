// Replacement for the failure to parse malformed media data.
package errors;

public class MalformedDataException extends Exception {
    public MalformedDataException(String message) {
        super(message);
    }
}
