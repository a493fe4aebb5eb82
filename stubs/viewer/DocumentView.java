// Replacement for the PDF document view that holds the viewer's hooks.
package viewer;

import hooks.ViewHooks;

public class DocumentView {
    public final ViewHooks callbacks = new ViewHooks();
}
