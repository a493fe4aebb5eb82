// Stand-in for the MediaCodec behind an encoder: records stop and flush in the encoder's call list.
package codec;

import java.util.List;

public class MediaCodecHandle {
    private final List<String> calls;

    public MediaCodecHandle(List<String> calls) {
        this.calls = calls;
    }

    public void stop() {
        calls.add("stop");
    }

    public void flush() {
        calls.add("flush");
    }
}
