// Replacement for the callback of an audio stream.
package recording;

public interface AudioStreamCallback {
}
