// Replacement for the measurement event interceptor.
package model;

public interface Interceptor {
}
