// Replacement for the web view controller.
package webview;

public class WebViewController {
}
