// Replacement for the HTTP/2 connection: frames go out through its writer, a failure closes it with an error code.
package Kc;

import java.io.IOException;
import java.io.OutputStream;

public class q_2 {
    public final FrameWriter f0;
    public b_2 closeCode;

    public q_2(OutputStream out) {
        f0 = new FrameWriter(out);
    }

    public void b(b_2 connectionCode, b_2 streamCode, IOException cause) {
        closeCode = connectionCode;
        try {
            f0.close();
        } catch (IOException ignored) {
        }
    }
}
