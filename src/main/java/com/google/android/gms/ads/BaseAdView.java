/*
 * View group that shows at most one child, centred, and sizes itself to that child or, when no
 * child is visible, to the configured ad size. The listener, size and unit id setters and getters
 * all forward to the helper object made in the constructor, so that object exists before any of
 * them can be called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.aqi;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.mk;

@cj
public class BaseAdView extends ViewGroup {
    private aqi a;

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Centres the child within this view's bounds. For example, a 320x50 child in a
            // 400x100 view is placed at x 40, y 25.
            int x = ((right - left) - measuredWidth) / 2;
            int y = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(x, y, measuredWidth + x, measuredHeight + y);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        View childAt = getChildAt(0);
        // With no visible child the size comes from getAdSize. A NullPointerException there is
        // logged and the size falls back to 0x0.
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            AdSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                mk.b("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                height = 0;
                width = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // The size is first raised to the suggested minimum, then resolveSize fits it to the
        // parent's spec: an EXACTLY spec replaces it and an AT_MOST spec caps it.
        int desiredWidth = Math.max(width, getSuggestedMinimumWidth());
        int desiredHeight = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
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

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.a = new aqi();
    }
}
