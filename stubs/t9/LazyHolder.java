// Replacement for an object that holds a lazy value.
package t9;

public class LazyHolder {
    public final Object lazyScope;

    public LazyHolder(Object lazyScope) {
        this.lazyScope = lazyScope;
    }
}
