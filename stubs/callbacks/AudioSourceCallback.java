// Replacement for the callback an audio source reports to, as the recorder code names it: the audio source's callback, given errors and amplitudes through accept.
package callbacks;

import app.telemetry.dispatch.CallbackAdapter;

public abstract class AudioSourceCallback extends CallbackAdapter {
    protected AudioSourceCallback() {
        super(null, null, 0);
    }
}
