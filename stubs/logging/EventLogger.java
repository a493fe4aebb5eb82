// Stand-in for the ML Kit event logger: keeps pending latencies per event and records, and logs, the events it is asked to send.
package logging;

import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import log.LogEvent;

public class EventLogger {
    public final HashMap<EventName, KeyedLists> pendingLatencies = new HashMap<>();
    public final List<LogEvent> sent = Collections.synchronizedList(new ArrayList<>());
    private final String tag;

    public EventLogger(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public static long percentile(List<Long> sorted, double percent) {
        int rank = (int) Math.ceil(sorted.size() * percent / 100.0) - 1;
        return sorted.get(Math.max(rank, 0));
    }

    public void send(LogEvent event, EventName name, String tag) {
        Log.d(tag, "Logging " + name);
        sent.add(event);
    }
}
