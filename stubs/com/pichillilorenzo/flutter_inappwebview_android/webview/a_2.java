// Replacement for the camera plugin's helper that delivers an error reply to a pigeon callback.
package com.pichillilorenzo.flutter_inappwebview_android.webview;

import app.pigeon.ChannelError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    public static void q(ChannelError error, String className, Function1<Object, Unit> callback) {
        callback.invoke(error);
    }

    public static void s(String code, String message, Object details, String className, Function1<Object, Unit> callback) {
        q(new ChannelError(code, message, details), className, callback);
    }
}
