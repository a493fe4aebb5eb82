// Replacement for a playable RTSP track: the data channel it loads from.
package rtsp;

import android.net.Uri;

public class TrackInfo {
    public final DataLoadable loadable = new DataLoadable();

    public TrackInfo(SessionInfo session, MediaDescription description, Uri uri) {
    }
}
