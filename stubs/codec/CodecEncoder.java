// Stand-in for the MediaCodec-backed encoder: holds its info, output format and state (1 configured .. 8 error, 9 released), records what it is asked.
package codec;

import android.media.MediaFormat;
import java.util.ArrayList;
import java.util.List;

public class CodecEncoder implements encoder.Encoder {
    public Object encoderInfo;
    public MediaFormat format = new MediaFormat();
    public final List<String> calls = new ArrayList<>();
    public int state = 1;
    public String tag = "CodecEncoder";
    public Object input;
    public boolean inputReset;
    public boolean stopOnReset;
    public boolean surfaceKept;
    public final MediaCodecHandle mediaCodec = new MediaCodecHandle(calls);

    public void start() {
        calls.add("start");
    }

    public void pause() {
        calls.add("pause");
    }

    public void setState(int state) {
        this.state = state;
    }

    public void releaseNow() {
        calls.add("release");
        setState(9);
    }

    public void releaseInput() {
        calls.add("releaseInput");
    }
}
