// Replacement for the detector options: whether the thick (bundled) model is used.
package options;

public class ModelOptions {
    public final boolean thick;

    public ModelOptions(boolean thick) {
        this.thick = thick;
    }
}
