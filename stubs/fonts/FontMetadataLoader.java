// Stand-in for the downloadable-font provider's metadata loader: records the load it is asked for.
package fonts;

import android.content.Context;
import java.util.concurrent.Executor;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final String authority;
    public Executor executor;
    public LoaderCallback callback;

    public FontMetadataLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    @Override
    public void load(LoaderCallback callback) {
        this.callback = callback;
    }
}
