// Replacement for the OneSignal in-app message owner of a lazy value: holds the value its lazy accessor c returns.
package com.onesignal.inAppMessages.internal;

public final class l {
    private final Object value;

    public l(Object value) {
        this.value = value;
    }

    public static Object c(l holder) {
        return holder.value;
    }
}
