// Replacement for the bytes read from the crash log.
package logs;

public class LogBytes {
    public final byte[] bytes;

    public LogBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
