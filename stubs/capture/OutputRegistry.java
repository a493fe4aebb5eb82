// Replacement for the registry of a session's configured and pending output surfaces.
package capture;

import java.util.ArrayList;
import java.util.List;

public class OutputRegistry {
    public final OutputConfig config = new OutputConfig();
    public final List<Object> pendingSurfaces = new ArrayList<>();
}
