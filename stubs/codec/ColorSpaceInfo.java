// Replacement for an encoder's data space: the unspecified one and the fallback that replaces it.
package codec;

public class ColorSpaceInfo {
    public static final ColorSpaceInfo UNSPECIFIED = new ColorSpaceInfo();
    public static final ColorSpaceInfo FALLBACK = new ColorSpaceInfo();
}
