// Replacement for the AudioRecord compatibility helper: registers and unregisters routing callbacks.
package compat;

import audio.MicrophoneRecord;
import audio.RoutingCallback;
import java.util.concurrent.Executor;

public final class AudioRecordCompat {
    public static void registerCallback(MicrophoneRecord record, Executor executor, RoutingCallback callback) {
        record.callbacks.putIfAbsent(callback, executor);
    }

    public static void unregisterCallback(MicrophoneRecord record, RoutingCallback callback) {
        record.callbacks.remove(callback);
    }
}
