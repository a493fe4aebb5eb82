// Replacement for the page error listener the viewer plugin sets.
package listeners;

public class PageErrorListener {
    public final Object plugin;

    public PageErrorListener(Object plugin) {
        this.plugin = plugin;
    }
}
