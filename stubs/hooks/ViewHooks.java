// Replacement for the PDF view's listener slots.
package hooks;

public class ViewHooks {
    public Object errorListener;
}
