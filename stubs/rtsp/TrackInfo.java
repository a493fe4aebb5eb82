// Replacement for a playable RTSP track: its media description, URI and data channel.
package rtsp;

import android.net.Uri;

public class TrackInfo {
    public final MediaDescription description;
    public final Uri uri;
    public final DataLoadable loadable = new DataLoadable();

    public TrackInfo(SessionInfo session, MediaDescription description, Uri uri) {
        this.description = description;
        this.uri = uri;
    }
}
