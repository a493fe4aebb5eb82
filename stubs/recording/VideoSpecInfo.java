// Replacement for the media spec: the requested video mime type (null for any) and video settings.
package recording;

public class VideoSpecInfo {
    public final String mimeType;
    public final VideoSettings videoSettings;

    public VideoSpecInfo(String mimeType, VideoSettings videoSettings) {
        this.mimeType = mimeType;
        this.videoSettings = videoSettings;
    }
}
