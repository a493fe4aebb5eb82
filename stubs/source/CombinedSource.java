// Replacement for the playlist parser built from a multivariant playlist and the previous media playlist.
package source;

public class CombinedSource {
    public final SourceSpec spec;
    public final SourceOptions options;

    public CombinedSource(SourceSpec spec, SourceOptions options) {
        this.spec = spec;
        this.options = options;
    }
}
