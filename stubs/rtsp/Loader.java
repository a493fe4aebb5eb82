// Stand-in for the loader of an RTSP track: records what it is asked to load.
package rtsp;

import java.util.ArrayList;
import java.util.List;

public class Loader {
    public final List<Object> loading = new ArrayList<>();

    /**
     * Nothing is loaded and the callback is never called, unlike ExoPlayer's Loader.
     */
    public void startLoading(Object loadable, Object callback, int retries) {
        loading.add(loadable);
    }
}
