// Replacement for the factory of video encoders.
package codec;

import java.util.concurrent.Executor;

public interface EncoderFactory {
    encoder.CodecEncoder create(Executor executor, EncoderSettings settings);
}
