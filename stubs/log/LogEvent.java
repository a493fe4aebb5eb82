// Replacement for a built log event.
package log;

import event.EventBuilder;

public class LogEvent {
    public final EventBuilder event;

    public LogEvent(EventBuilder event, int flags) {
        this.event = event;
    }
}
