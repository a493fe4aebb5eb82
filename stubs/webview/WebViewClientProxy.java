// Replacement for the native web view client that forwards its events to the Dart side through its API.
package webview;

public class WebViewClientProxy {
    public final WebViewClientApi api;

    public WebViewClientProxy(WebViewClientApi api) {
        this.api = api;
    }
}
