// Replacement for a fragment operation: its fragment and the effects still running for it.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class K0 {
    public final Fragment c;
    public final List<e_2> effects = new ArrayList<>();

    public K0(Fragment c) {
        this.c = c;
    }

    public void c(e_2 effect) {
        effects.remove(effect);
    }
}
