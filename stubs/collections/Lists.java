// Replacement for the list factory that wraps an array as a list.
package collections;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    public static List<Object> of(Object[] items) {
        return Arrays.asList(items);
    }
}
