// Replacement for a channel handler with a delegate; as an event receiver it records the events it gets.
package handlers;

import analytics.EventReceiver;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class EventHandler implements EventReceiver {
    public Object delegate;
    public final Object owner;
    public final List<String> events = new ArrayList<>();

    public EventHandler(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        events.add(name);
    }
}
