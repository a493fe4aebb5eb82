// Replacement for the settings of a service client.
package settings;

public class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
