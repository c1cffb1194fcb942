// Stand-in for the ad SDK's banner view: no ad network is reached, so every request answers "no ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Answers later, once the listener is set.
    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getAdListener() != null) {
                    getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void resume() {
    }

    /**
     * Empty here; the SDK pauses the banner's extra processing.
     */
    public void pause() {
    }

    // Drops a pending answer.
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
