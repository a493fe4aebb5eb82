// Replacement for the timestamp adjuster of the transport stream readers.
package media;

public class TimestampAdjuster {
}
