// Replacement for the RTSP session listener: its media period; records the session error.
package rtsp;

public class SessionListener {
    public Object owner;
    public String error;

    public void onSessionError(String message, Throwable cause) {
        error = message;
    }
}
