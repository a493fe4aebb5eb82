// Replacement for the analytics session files manager over its session files.
package sessions;

public class FilesManager {
    public FilesManager(Object context, Object transform, Object timeSource, Object sessionFiles) {
    }
}
