// Replacement for a table of values keyed by long.
package lookup;

import java.util.HashMap;

public class LongLookup extends HashMap<Long, Object> {
}
