// Replacement for the output registry of a capture session.
package capture;

public class SessionOutputRegistry extends OutputRegistry {
}
