// Replacement for the builder of a log event: model type and aggregate.
package event;

import logging.Aggregate;
import logging.ModelType;

public class EventBuilder {
    public ModelType modelType;
    public Aggregate aggregate;

    public EventBuilder(int source, boolean isColdCall) {
    }
}
