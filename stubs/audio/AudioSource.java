// Replacement for the audio source that fills encoder input buffers from an audio stream, requesting each next buffer from the provider.
package audio;

import app.telemetry.dispatch.CallbackAdapter;
import app.telemetry.dispatch.TaskDispatcher;
import encoder.BufferProvider;
import executors.SequentialExecutor;
import futures.FutureUtil;

public class AudioSource {
    public BufferProvider bufferProvider;
    public SequentialExecutor callbackExecutor;
    public CallbackAdapter callback;
    public boolean started;
    public boolean retrying;
    public boolean muted;
    public long retryStartTimeNs;
    public long retryIntervalNs;
    public long lastAmplitudeTimeNs;
    public int audioFormat;
    public double amplitude;
    public byte[] zeroBytes;
    public SilentAudioStream silentStream = new SilentAudioStream();
    public AudioStreamImpl audioStream = new AudioStreamImpl();

    public void requestNextBuffer() {
        FutureUtil.addCallback(bufferProvider.acquireBuffer(), new TaskDispatcher(bufferProvider, this, 2), Runnable::run);
    }
}
