// Replacement for the detector model types.
package logging;

public enum ModelType {
    TYPE_THICK,
    TYPE_THIN
}
