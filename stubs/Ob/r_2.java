// Replacement for the empty list.
package Ob;

import java.util.Collections;
import java.util.List;

public final class r_2 {
    public static final List<Object> m = Collections.emptyList();
}
