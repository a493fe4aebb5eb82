// Replacement for the measurement service connection: its connector and whether a connect is in progress.
package measurement;

public class Connection {
    public final ServiceConnector connector;
    public boolean connecting;

    public Connection(ServiceConnector connector) {
        this.connector = connector;
    }
}
