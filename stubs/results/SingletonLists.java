// Replacement for the factory of one-element lists.
package results;

import java.util.Collections;
import java.util.List;

public final class SingletonLists {
    public static List<Object> of(Object value) {
        return Collections.singletonList(value);
    }
}
