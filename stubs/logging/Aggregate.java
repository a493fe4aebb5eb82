// Replacement for an aggregated detection record: count, key and latency summary.
package logging;

public class Aggregate {
    public final int count;
    public final EventKey key;
    public final LatencyStats stats;

    public Aggregate(AggregateBuilder b) {
        count = b.count;
        key = b.key;
        stats = b.stats;
    }
}
