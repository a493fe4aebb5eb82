// Replacement for the connection result: its error code.
package com.google.android.gms.common;

public class b_2 {
    public final int K;

    public b_2(int code) {
        K = code;
    }
}
