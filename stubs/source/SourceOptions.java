// Replacement for the previous media playlist a parser is built with.
package source;

public class SourceOptions {
}
