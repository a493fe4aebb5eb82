// Replacement for the emoji font configuration: b is its metadata loader.
package emoji;

import fonts.FontMetadataLoader;

public class EmojiConfig {
    public final FontMetadataLoader b;

    public EmojiConfig(FontMetadataLoader b) {
        this.b = b;
    }
}
