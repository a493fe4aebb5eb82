// Stand-in for the viewer's method channel to the Dart side: records the calls sent.
package plugin;

import java.util.ArrayList;
import java.util.List;

public class ViewerChannel {
    public final List<Object[]> sent = new ArrayList<>();

    public void send(String method, Object arguments, Object reply) {
        sent.add(new Object[] {method, arguments});
    }
}
