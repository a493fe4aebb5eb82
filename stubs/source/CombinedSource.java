// Replacement for the playlist parser built from a multivariant playlist and the previous media playlist.
package source;

public class CombinedSource {
    public CombinedSource(SourceSpec spec, SourceOptions options) {
    }
}
