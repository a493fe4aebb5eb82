// Replacement for a reader of bits from a byte array, most significant bit first.
package parsing;

public class BitReader {
    public final byte[] data;
    private int bitPosition;

    /**
     * Ignores the limit, unlike ExoPlayer, which keeps it.
     */
    public BitReader(byte[] data, int limit) {
        this.data = data;
    }

    public void setPosition(int bytePosition) {
        bitPosition = bytePosition * 8;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }
}
