// Replacement for a holder of one value; as an event receiver it records the events it gets.
package extractor;

import handlers.EventHandler;

public class GenericHolder extends EventHandler {
    public Object value;

    public GenericHolder(Object value) {
        super(null, 0);
        this.value = value;
    }
}
