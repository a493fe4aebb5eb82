// Replacement for the capture request processor: its callbacks and completer.
package capture;

import app.telemetry.dispatch.CallbackHolder;

public class RequestProcessor {
    public CallbackHolder callbackHolder;
    public final Completer completer = new Completer();
}
