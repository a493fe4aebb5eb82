// Replacement for the view helper's registry of per-view state.
package view;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<Object, Object> registry = new WeakHashMap<>();
}
