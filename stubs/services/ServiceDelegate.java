// Replacement for a service delegate.
package services;

public class ServiceDelegate {
}
