// Stand-in for the MediaCodec-backed encoder: holds its info and output format, records start and pause.
package codec;

import android.media.MediaFormat;
import java.util.ArrayList;
import java.util.List;

public class CodecEncoder implements encoder.Encoder {
    public Object encoderInfo;
    public MediaFormat format = new MediaFormat();
    public final List<String> calls = new ArrayList<>();

    public void start() {
        calls.add("start");
    }

    public void pause() {
        calls.add("pause");
    }
}
