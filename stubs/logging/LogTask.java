// Replacement for the background task that sends one event through its logger.
package logging;

import log.LogEvent;

public class LogTask implements Runnable {
    private final EventLogger logger;
    private final LogEvent event;
    private final EventName name;
    private final String tag;

    public LogTask(EventLogger logger, LogEvent event, EventName name, String tag, int flags) {
        this.logger = logger;
        this.event = event;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public void run() {
        logger.send(event, name, tag);
    }
}
