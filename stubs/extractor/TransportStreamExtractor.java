// Replacement for the transport stream extractor: its section readers by PID, pending readers and mode.
package extractor;

import android.util.SparseArray;

public class TransportStreamExtractor {
    public final SparseArray<SectionReader> readers = new SparseArray<>();
    public int pendingReaders;
    public int mode;
}
