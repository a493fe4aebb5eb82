// Replacement for the time base of a camera's frames.
package capture;

public enum TimebaseInfo {
    UPTIME,
    REALTIME
}
