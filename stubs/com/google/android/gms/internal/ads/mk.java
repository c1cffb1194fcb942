// Stand-in for the ad SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class mk {
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
