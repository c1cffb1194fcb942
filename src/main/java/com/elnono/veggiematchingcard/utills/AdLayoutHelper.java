package com.elnono.veggiematchingcard.utills;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public class AdLayoutHelper {

    /** Hides the banner's container when no ad came, so that the screen has no empty slot. */
    public static void handleAdFailure(Activity activity, RelativeLayout adContainer) {
        // GONE rather than INVISIBLE, so the container takes no layout space.
        adContainer.setVisibility(View.GONE);
    }
}
