// Replacement for the wrapper around a lazily built value.
package l2;

import Tc.f_2;

public final class ResultWrapper {
    public final f_2 value;

    public ResultWrapper(f_2 value) {
        this.value = value;
    }
}
