// Replacement for the measurement service's handler: its engine.
package measurement;

public class ServiceHandler {
    public final Engine engine;

    public ServiceHandler(Engine engine) {
        this.engine = engine;
    }
}
