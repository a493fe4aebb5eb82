// Stand-in for the remote measurement service and its upload back end: records the calls it gets.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class RemoteService {
    public final List<Object> calls = new ArrayList<>();
}
