// Replacement for a method call received on a channel.
package channels;

public class MethodCall {
    public final String method;

    public MethodCall(String method) {
        this.method = method;
    }
}
