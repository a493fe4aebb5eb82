// Replacement for the media utilities: handler creation and time unit conversion keeping the unset marker.
package media;

import android.os.Handler;
import android.os.Looper;

public final class MediaUtil {
    public static final long TIME_UNSET = -9223372036854775807L;

    public static Handler createHandler(Handler.Callback callback) {
        return new Handler(Looper.myLooper(), callback);
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? timeUs : timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET ? timeMs : timeMs * 1000;
    }
}
