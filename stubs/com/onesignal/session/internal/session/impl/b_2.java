// Replacement for the holder of the identifier whose Dart strong reference is being removed.
package com.onesignal.session.internal.session.impl;

public class b_2 {
    public long K;
}
