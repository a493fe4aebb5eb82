// Replacement for one SDP media description.
package rtsp;

public class MediaDescription {
    public final RtpMap rtpMap;

    public MediaDescription(RtpMap rtpMap) {
        this.rtpMap = rtpMap;
    }
}
