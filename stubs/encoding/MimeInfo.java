// Replacement for a resolved video codec: its mime type and the encoder profile that matches it, if any.
package encoding;

public class MimeInfo {
    public final String mimeType;
    public final EncoderProfiles profile;

    public MimeInfo(String mimeType, EncoderProfiles profile) {
        this.mimeType = mimeType;
        this.profile = profile;
    }
}
