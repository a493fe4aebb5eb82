// Replacement for the resolver of the video codec: the spec's mime type, with the camera's profile when its codec matches.
package encoding;

import camera.SurfaceProfile;
import recording.VideoSpecInfo;

public final class EncoderConfigResolver {
    public static MimeInfo resolve(SurfaceProfile surface, VideoSpecInfo spec, EncoderProfiles profiles) {
        String mime = spec.mimeType != null ? spec.mimeType : profiles != null ? profiles.mimeType : "video/avc";
        return new MimeInfo(mime, profiles != null && profiles.mimeType.equals(mime) ? profiles : null);
    }
}
