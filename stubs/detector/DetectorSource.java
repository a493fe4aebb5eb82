// Replacement for the detector whose options give the model type.
package detector;

public class DetectorSource {
    public final Object config;

    public DetectorSource(Object config) {
        this.config = config;
    }
}
