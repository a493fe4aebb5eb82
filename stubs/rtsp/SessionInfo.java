// Replacement for the RTSP session's header information.
package rtsp;

public class SessionInfo {
}
