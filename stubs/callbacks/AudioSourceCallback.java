// Replacement for the callback an audio source reports to.
package callbacks;

public interface AudioSourceCallback {
}
