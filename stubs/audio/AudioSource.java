// Replacement for the audio source that fills encoder input buffers from an audio stream.
package audio;

import app.telemetry.dispatch.CallbackAdapter;
import encoder.BufferProvider;
import executors.SequentialExecutor;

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
    public int bufferRequests;

    public void requestNextBuffer() {
        bufferRequests++;
    }
}
