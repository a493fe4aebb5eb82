// Replacement for the result a method call handler answers through.
package channels;

public interface Result {
}
