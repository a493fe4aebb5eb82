// Replacement for the web view pigeon error: a code, a message and details.
package webview;

public class WebViewError extends RuntimeException {
    public final String code;
    public final Object details;

    public WebViewError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
