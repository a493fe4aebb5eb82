// Replacement for a handler of channel method calls.
package channels;

public interface MethodHandler {
    void onMethodCall(MethodCall call, Result result);
}
