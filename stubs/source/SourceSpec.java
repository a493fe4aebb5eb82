// Replacement for the multivariant playlist a parser is built for.
package source;

public class SourceSpec {
}
