// Replacement for a session's output configuration: its surfaces.
package capture;

import java.util.ArrayList;
import java.util.List;

public class OutputConfig {
    public final List<Object> surfaces = new ArrayList<>();
}
