// Replacement for the target that receives a processor's outputs, keyed by their edge.
package video;

import java.util.HashMap;
import java.util.Map;

public class OutputTarget {
    public final Map<Object, Object> outputs = new HashMap<>();
}
