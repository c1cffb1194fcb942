package com.google.android.gms.ads.e;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.aqi;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.mk;

/**
 * A view group that shows at most one child, centred, and forwards listener, size and unit id to
 * the held field.
 */
@cj
public class b extends ViewGroup {
    private aqi a;

    @Override // android.view.ViewGroup, android.view.View
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        View childAt = getChildAt(0);
        // Visibility 8 is View.GONE; a gone child gets no layout at all.
        if (childAt != null && childAt.getVisibility() != 8) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Offsets are relative to this view, so the child is centred in (right - left) by
            // (bottom - top); e.g. a 320-wide child in 400 gets x = 40.
            int i7 = ((i3 - i) - measuredWidth) / 2;
            int i8 = ((i4 - i2) - measuredHeight) / 2;
            childAt.layout(i7, i8, measuredWidth + i7, measuredHeight + i8);
        }
    }

    @Override // android.view.View
    protected final void onMeasure(int i, int i2) {
        int i3;
        int i4;
        View childAt = getChildAt(0);
        // With no visible child, the requested ad size is measured instead, or 0 by 0 when it
        // cannot be read.
        if (childAt == null || childAt.getVisibility() == 8) {
            AdSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                mk.b("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                int b = adSize.b(context);
                i3 = b;
                i4 = adSize.a(context);
            } else {
                i4 = 0;
                i3 = 0;
            }
        } else {
            measureChild(childAt, i, i2);
            i3 = childAt.getMeasuredWidth();
            i4 = childAt.getMeasuredHeight();
        }
        int max = Math.max(i3, getSuggestedMinimumWidth());
        int max2 = Math.max(i4, getSuggestedMinimumHeight());
        // resolveSize lets an EXACTLY or AT_MOST parent spec cap or override the desired size.
        setMeasuredDimension(resolveSize(max, i), resolveSize(max2, i2));
    }

    public final void setAdListener(AdListener listener) {
        this.a.a(listener);
    }

    public final void setAdSize(AdSize adSize) {
        this.a.a(adSize);
    }

    public final void setAdUnitId(String adUnitId) {
        this.a.a(adUnitId);
    }

    public final AdListener getAdListener() {
        return this.a.e;
    }

    public final AdSize getAdSize() {
        return this.a.a();
    }

    public final String getAdUnitId() {
        return this.a.b();
    }

    protected b(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.a = new aqi();
    }
}
