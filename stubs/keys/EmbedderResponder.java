// Replacement for the embedder key responder: the keys held down, physical to logical.
package keys;

import java.util.HashMap;
import java.util.Map;

public class EmbedderResponder implements KeyResponder {
    public final Map<Long, Long> pressedKeys = new HashMap<>();
}
