// Stand-in for the platform AudioRecord behind the microphone stream: records the routing callbacks registered on it; as AudioRecord does, one already registered keeps its executor.
package audio;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class MicrophoneRecord {
    public final Map<RoutingCallback, Executor> callbacks = new LinkedHashMap<>();
}
