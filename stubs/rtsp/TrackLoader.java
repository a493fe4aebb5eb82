// Replacement for the loader of one RTSP track in a media period.
package rtsp;

public class TrackLoader {
    public final TrackInfo info;
    public final Loader loader = new Loader();

    public TrackLoader(MediaPeriod period, TrackInfo info, int index, Object handler) {
        this.info = info;
    }
}
