// Replacement for a media description's rtpmap attribute.
package rtsp;

public class RtpMap {
    public final String encoding;

    public RtpMap(String encoding) {
        this.encoding = encoding;
    }
}
