// Replacement for a registry.
package registry;

public class Registry {
}
