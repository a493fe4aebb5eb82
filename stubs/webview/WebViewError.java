// Replacement for the web view pigeon error: a code, a message and details, like the plugin error it extends.
package webview;

import errors.PluginError;

public class WebViewError extends PluginError {
    public WebViewError(String code, String message, Object details) {
        super(code, message, details);
    }
}
