// Replacement for the video encoder session as the recording code names it: the same video.SurfaceRequest.
package video;

public class EncoderSession extends SurfaceRequest {
}
