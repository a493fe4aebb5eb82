// Replacement for the audio source's callback tasks: kind 4 reports an error, kind 7 the amplitude.
package recorder;

import audio.AudioSource;
import java.util.function.Consumer;

public class CallbackRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public CallbackRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) ((Consumer) first).accept(second);
        else ((Consumer) second).accept(((AudioSource) first).amplitude);
    }
}
