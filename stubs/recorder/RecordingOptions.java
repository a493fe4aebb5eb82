// Replacement for a recording's output options.
package recorder;

public class RecordingOptions {
}
