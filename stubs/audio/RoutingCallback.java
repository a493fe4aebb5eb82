// Replacement for the routing callback an audio stream registers on its AudioRecord.
package audio;

public class RoutingCallback {
    public final AudioStreamImpl stream;

    public RoutingCallback(AudioStreamImpl stream) {
        this.stream = stream;
    }
}
