// Stand-in for the downloadable-font provider's metadata loader: records, on its executor, the load it is asked for.
package fonts;

import java.util.concurrent.Executor;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public LoaderCallback callback;

    @Override
    public void load(LoaderCallback callback) {
        executor.execute(() -> this.callback = callback);
    }
}
