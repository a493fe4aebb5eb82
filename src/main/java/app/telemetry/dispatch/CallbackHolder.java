/*
 * Holds one callbacks object, fixed when the holder is built.
 */
package app.telemetry.dispatch;

public class CallbackHolder {
    public final Object callbacks;

    public CallbackHolder(Object callbacks) {
        this.callbacks = callbacks;
    }
}
