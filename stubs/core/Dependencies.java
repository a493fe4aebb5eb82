// Replacement for the component's dependencies: its files directory and the outcome delivered to it.
package core;

import java.io.File;

public class Dependencies {
    public File filesDir;
    public Object result;
    public int failureCode;

    public File filesDirectory() {
        filesDir.mkdirs();
        return filesDir;
    }
}
