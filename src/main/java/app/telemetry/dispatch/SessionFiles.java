/*
 * A mutable holder for a context, a working file, a queue file and an output directory, all held
 * untyped.
 */
package app.telemetry.dispatch;

public class SessionFiles {
    public Object context;
    public Object workingFile;
    public Object queueFile;
    public Object outputDir;
}
