// Replacement for the section reader the extractor registers for one PID.
package extractor;

import common.PmtReader;

public class SectionReader {
    public final PmtReader payloadReader;

    public SectionReader(PmtReader payloadReader) {
        this.payloadReader = payloadReader;
    }
}
