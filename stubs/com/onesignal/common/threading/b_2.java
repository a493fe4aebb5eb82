// Replacement for the OneSignal threading helper: returns the value a bc.l holds.
package com.onesignal.common.threading;

import bc.l;

public final class b_2 {
    public static Object b(l holder) {
        return holder.value;
    }
}
