// Replacement for a byte buffer with the length that holds data.
package logs;

public class LogBuffer {
    public final byte[] bytes;
    public final int length;

    public LogBuffer(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
