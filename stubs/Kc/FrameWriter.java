// Replacement for the HTTP/2 frame writer: writes frames to the connection's output.
package Kc;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FrameWriter {
    private final DataOutputStream out;

    public FrameWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public void A(int payload1, int payload2, boolean ack) throws IOException {
        out.writeInt(8 << 8 | 6);
        out.writeByte(ack ? 1 : 0);
        out.writeInt(0);
        out.writeInt(payload1);
        out.writeInt(payload2);
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }
}
