// Replacement for the builder of a latency summary.
package logging;

public class LatencyStatsBuilder {
    public long average;
    public long max;
    public long p75;
    public long p50;
    public long p25;
    public long min;
}
