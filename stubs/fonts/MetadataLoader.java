// Replacement for a loader of emoji font metadata.
package fonts;

public interface MetadataLoader {
    void load(LoaderCallback callback);
}
