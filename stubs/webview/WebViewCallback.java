// Replacement for the web view pigeon call that holds the callback its reply is delivered to.
package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WebViewCallback {
    public Function1<Object, Unit> callback;
}
