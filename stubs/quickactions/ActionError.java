// Replacement for the quick actions error: a code, a message and details, like the plugin error it extends.
package quickactions;

import errors.PluginError;

public class ActionError extends PluginError {
    public ActionError(String code, String message, Object details) {
        super(code, message, details);
    }
}
