// Replacement for the crash reporter's completion and session event listener.
package crashlytics;

import events.SessionEvent;

public interface CompletionListener {
    void onFinished();

    void onSessionEvent(SessionEvent event);
}
