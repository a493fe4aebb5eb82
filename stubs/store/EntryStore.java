// Replacement for an entry store.
package store;

public class EntryStore {
    public EntryStore(int kind) {
    }
}
