// Replacement for the builder of an aggregated detection record.
package logging;

public class AggregateBuilder {
    public int count;
    public EventKey key;
    public LatencyStats stats;
}
