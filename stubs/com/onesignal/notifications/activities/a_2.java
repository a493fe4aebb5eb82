// Replacement for the OneSignal notification activity's owner of a lazy value: holds the value its lazy accessor a returns.
package com.onesignal.notifications.activities;

public final class a_2 {
    private final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    public static Object a(a_2 holder) {
        return holder.value;
    }
}
