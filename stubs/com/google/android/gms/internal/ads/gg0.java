// Stand-in for the internal exception reporter of Google Mobile Ads (name as the code calls it):
// no server to report to here, so a reported exception is logged.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class gg0 {
    private gg0() {}

    public static gg0 c(Context context) {
        return new gg0();
    }

    public void b(Throwable throwable, String where) {
        Log.w("Ads", where, throwable);
    }
}
