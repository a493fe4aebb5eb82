// Replacement for the callback a metadata load reports to, with the executor to shut down after.
package fonts;

import java.util.concurrent.ExecutorService;
import util.LoadCallback;

public class LoaderCallback {
    public final LoadCallback callback;
    public final ExecutorService executor;

    public LoaderCallback(LoadCallback callback, ExecutorService executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
