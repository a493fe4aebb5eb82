// Stand-in for the RTSP client talking to the server: its state, listener and URI; records play requests.
package rtsp;

import android.net.Uri;
import media.MediaUtil;
import java.util.ArrayList;
import java.util.List;

public class RtspClient {
    public int state;
    public boolean pendingPause;
    public long pendingSeekUs = MediaUtil.TIME_UNSET;
    public boolean playbackReady;
    public SessionListener listener;
    public Uri uri;
    public final List<Long> plays = new ArrayList<>();

    public void play(long startMs) {
        plays.add(startMs);
    }
}
