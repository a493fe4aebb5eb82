// Replacement for one stage of a capture request.
package stages;

public class CaptureStage {
    private final int id;

    public CaptureStage(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
