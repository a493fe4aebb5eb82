// Replacement for the web view plugin's helper that delivers an error reply to a pigeon callback.
package bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import webview.WebViewError;

public final class ErrorReplies {
    public static void send(WebViewError error, String className, Function1<Object, Unit> callback) {
        callback.invoke(error);
    }

    public static void sendNew(String code, String message, Object details, String className, Function1<Object, Unit> callback) {
        send(new WebViewError(code, message, details), className, callback);
    }
}
