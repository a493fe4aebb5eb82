// Stand-in for a camera known to the device: its id and state data.
package capture;

import camera.CameraDetails;
import camera.CameraStateSource;

public class CameraRecord implements CameraDetails {
    private final String id;
    private final CameraStateSource state;

    public CameraRecord(String id, CameraStateSource state) {
        this.id = id;
        this.state = state;
    }

    public String cameraId() {
        return id;
    }

    @Override
    public CameraStateSource stateData() {
        return state;
    }
}
