/*
 * A consumer whose action depends on kind. Kind 9 copies each byte array into a buffer at a shared
 * running offset. Kind 25 encodes the value with a channel's codec and sends it as the binary
 * reply. Any other kind ignores the value.
 */
package app.telemetry.dispatch;

import channels.MessageCodec;
import engine.BinaryReply;
import java.util.function.Consumer;

public class CallbackAdapter implements Consumer<Object> {
    public final int kind;
    public Object primary;
    public Object secondary;

    public CallbackAdapter(Object first, Object second, int i) {
        this.kind = i;
        this.primary = first;
        this.secondary = second;
    }

    public CallbackAdapter(int i, Object second, Object first, boolean flag) {
        this.kind = i;
        this.secondary = second;
        this.primary = first;
    }

    @Override
    public void accept(Object value) {
        if (kind == 9) {
            byte[] record = (byte[]) value;
            int[] offset = (int[]) this.secondary;
            System.arraycopy(record, 0, (byte[]) this.primary, offset[0], record.length);
            // The one-element offset array is a cursor shared across calls, so records of 3 and
            // then 5 bytes written from offset 0 leave it at 8 for the next record.
            offset[0] += record.length;
        } else if (kind == 25) {
            BasicChannel channel = (BasicChannel) ((TaskDispatcher) this.secondary).secondary;
            ((BinaryReply) this.primary).reply(((MessageCodec) channel.codec).encode(value));
        }
    }
}
