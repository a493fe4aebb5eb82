// Replacement for the dispatcher that hands a map's entries on to an output target.
package common;

import java.util.Map;
import video.OutputTarget;

public class EntryDispatcher {
    public void dispatch(OutputTarget target, Map.Entry<?, ?> entry) {
        target.outputs.put(entry.getKey(), entry.getValue());
    }
}
