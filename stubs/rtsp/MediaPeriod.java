// Replacement for the RTSP media period: its track loaders, load callback and source listener.
package rtsp;

import java.util.ArrayList;
import java.util.List;
import sources.SourceListener;

public class MediaPeriod {
    public Object handler;
    public Object callback;
    public final List<TrackLoader> loaders = new ArrayList<>();
    public SourceListener listener;
}
