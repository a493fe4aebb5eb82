// Replacement for the error raised when a PDF page cannot be opened.
package pages;

public class PageException extends Exception {
    public final int page;

    public PageException(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }
}
