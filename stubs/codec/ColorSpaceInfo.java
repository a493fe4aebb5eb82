// Replacement for an encoder's data space: color standard, transfer and range, as MediaFormat numbers them.
package codec;

public class ColorSpaceInfo {
    public static final ColorSpaceInfo UNSPECIFIED = new ColorSpaceInfo(0, 0, 0);
    public static final ColorSpaceInfo FALLBACK = new ColorSpaceInfo(1, 3, 2);
    public final int standard;
    public final int transfer;
    public final int range;

    public ColorSpaceInfo(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }
}
