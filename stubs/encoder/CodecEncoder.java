// Replacement for the encoder as the recorder code names it: the same codec.CodecEncoder, built by the recorder's default encoder factory with a surface input.
package encoder;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.util.Range;
import android.view.Surface;
import codec.EncoderSettings;
import codec.SurfaceInput;
import java.util.concurrent.Executor;

public class CodecEncoder extends codec.CodecEncoder {
    public CodecEncoder() {
    }

    public CodecEncoder(Executor executor, EncoderSettings settings) {
        format.setInteger(MediaFormat.KEY_BIT_RATE, settings.bitrate);
        VideoEncoderInfo info = new VideoEncoderInfo();
        info.bitrates = new Range<>(1, Integer.MAX_VALUE);
        encoderInfo = info;
        input = new SurfaceInput(new Surface(new SurfaceTexture(0)));
    }
}
