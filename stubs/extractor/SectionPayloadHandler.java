// Replacement for a reader of transport stream section payloads.
package extractor;

import media.ParsableBytes;
import media.TimestampAdjuster;
import parsing.OutputSink;

public interface SectionPayloadHandler {
    void init(TimestampAdjuster timestampAdjuster, OutputSink output, IdGenerator idGenerator);

    void parseTsPacket(ParsableBytes data);
}
