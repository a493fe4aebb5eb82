// Replacement for a lazy value: runs its initializer once, on first read.
package Nb;

import bc.a_2;

public final class c_2 {
    private a_2 initializer;
    private Object value;

    public c_2(a_2 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
