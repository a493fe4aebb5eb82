// Replacement for the subtitle extractor: keeps every sample and records the samples it writes to its track output.
package subtitle;

import java.util.ArrayList;
import java.util.List;

public class CueExtractor {
    public final List<CueSample> samples = new ArrayList<>();
    public final List<CueSample> written = new ArrayList<>();
    public long seekTimeUs;

    public void writeSample(CueSample sample) {
        written.add(sample);
    }
}
