// Replacement for the details a camera exposes: its state data.
package camera;

public interface CameraDetails {
    CameraStateSource stateData();
}
