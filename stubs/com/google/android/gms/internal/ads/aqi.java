// Stand-in for the ad SDK's holder of a banner's listener, size and unit id.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class aqi {
    public AdListener e;
    private AdSize adSize;
    private String adUnitId;

    public void a(AdListener listener) {
        e = listener;
    }

    public void a(AdSize adSize) {
        this.adSize = adSize;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize a() {
        return adSize;
    }

    public String b() {
        return adUnitId;
    }
}
