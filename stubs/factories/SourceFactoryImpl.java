// Replacement for the default playlist parser factory.
package factories;

import source.CombinedSource;

public class SourceFactoryImpl {
    public Object create() {
        return new CombinedSource(null, null);
    }
}
