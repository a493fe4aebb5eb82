// Replacement for an encoded subtitle sample: its time and bytes.
package subtitle;

public class CueSample {
    public final long timeUs;
    public final byte[] data;

    public CueSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
