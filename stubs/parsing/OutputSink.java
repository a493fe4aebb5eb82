// Replacement for the extractor output the section readers write to.
package parsing;

public class OutputSink {
}
