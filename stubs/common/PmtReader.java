// Replacement for the program map table reader of one program PID.
package common;

import extractor.TransportStreamExtractor;

public class PmtReader {
    public final TransportStreamExtractor extractor;
    public final int pid;

    public PmtReader(TransportStreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
