/*
 * Pairs a channel name with the codec that CallbackAdapter reads from it to encode replies.
 */
package app.telemetry.dispatch;

public class BasicChannel {
    public final Object name;
    public final Object codec;

    public BasicChannel(Object name, Object codec) {
        this.name = name;
        this.codec = codec;
    }
}
