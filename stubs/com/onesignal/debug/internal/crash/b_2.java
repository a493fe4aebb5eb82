// Replacement for the OneSignal crash handler's owner of a lazy value: holds the value its lazy accessor a returns.
package com.onesignal.debug.internal.crash;

public final class b_2 {
    private final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public static Object a(b_2 holder) {
        return holder.value;
    }
}
