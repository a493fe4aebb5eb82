// Replacement for the list factory as the web view code calls it, with the items as arguments: collections.Lists.
package lists;

import java.util.List;

public final class Lists {
    public static List<Object> of(Object... items) {
        return collections.Lists.of(items);
    }
}
