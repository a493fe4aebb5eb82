// Replacement for a factory of playlist parsers.
package source;

import playback.Playable;

public interface SourceFactory {
    Playable createSource(SourceSpec spec, SourceOptions options);

    Playable createRequest();
}
