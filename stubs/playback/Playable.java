// Replacement for a parser the media source factory hands out.
package playback;

public interface Playable {
}
