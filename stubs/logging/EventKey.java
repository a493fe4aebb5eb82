// Replacement for the key latencies are grouped under.
package logging;

public class EventKey {
}
