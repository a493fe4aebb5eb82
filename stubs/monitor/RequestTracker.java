// Replacement for the tracker of the requests still in flight.
package monitor;

import java.util.ArrayList;
import java.util.List;

public class RequestTracker {
    public final List<Object> pendingRequests = new ArrayList<>();
}
