// Replacement for the in-app update plugin's state: the pending update request, if any.
package y9;

public class UpdateState {
    public UpdateRequest request;

    public UpdateState(UpdateRequest request) {
        this.request = request;
    }
}
