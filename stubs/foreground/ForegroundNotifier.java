// Stand-in for the system foreground service: records the notice shown per worker id.
package foreground;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;
import worker.ForegroundNotice;

public class ForegroundNotifier {
    public final Executor executor;
    public final HashMap<UUID, ForegroundNotice> notices = new HashMap<>();

    public ForegroundNotifier(Executor executor) {
        this.executor = executor;
    }
}
