// Replacement for a latency summary: average, max, p75, p50, p25, min.
package logging;

public class LatencyStats {
    public final long average;
    public final long max;
    public final long p75;
    public final long p50;
    public final long p25;
    public final long min;

    public LatencyStats(LatencyStatsBuilder b) {
        average = b.average;
        max = b.max;
        p75 = b.p75;
        p50 = b.p50;
        p25 = b.p25;
        min = b.min;
    }
}
