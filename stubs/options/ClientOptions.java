// Replacement for the options of the ML Kit service client.
package options;

public class ClientOptions {
    public ClientOptions(String name) {
    }
}
