// Replacement for the PDF viewer's page listener.
package viewer;

public class PageListener {
    public final DocumentView view;

    public PageListener(DocumentView view) {
        this.view = view;
    }
}
