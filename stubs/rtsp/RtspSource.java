// Replacement for the RTSP media source: its duration, seekable and live flags, refreshed on request.
package rtsp;

public class RtspSource {
    public long durationUs;
    public boolean seekable;
    public boolean live;
    public boolean placeholder = true;
    public int refreshes;

    public void refreshSourceInfo() {
        refreshes++;
    }
}
