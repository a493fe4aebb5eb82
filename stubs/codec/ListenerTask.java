// Replacement for the task that notifies an encoder listener on its executor.
package codec;

public class ListenerTask implements Runnable {
    private final EncoderListener listener;

    public ListenerTask(EncoderListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onNotified();
    }
}
