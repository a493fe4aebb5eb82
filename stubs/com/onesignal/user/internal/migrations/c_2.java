// Replacement for the OneSignal user-migration owner of a lazy value: holds the value its lazy accessor a returns.
package com.onesignal.user.internal.migrations;

public final class c_2 {
    private final Object value;

    public c_2(Object value) {
        this.value = value;
    }

    public static Object a(c_2 holder) {
        return holder.value;
    }
}
