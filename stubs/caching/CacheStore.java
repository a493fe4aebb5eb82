// Replacement for a cache store.
package caching;

public class CacheStore {
}
