// Replacement for the PDF viewer plugin: owns the channel to the Dart side.
package plugin;

public class ViewerPlugin {
    public final ViewerChannel channel = new ViewerChannel();
}
