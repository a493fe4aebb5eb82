// Replacement for the track id generator of the transport stream extractor.
package extractor;

public class IdGenerator {
}
