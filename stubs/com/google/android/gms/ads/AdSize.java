// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// A banner size in dp. The adaptive factories compute a plain size locally.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {

    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp (for an inline adaptive size: the maximum height). */
    public int getHeight() {
        return height;
    }

    /**
     * Anchored banner for the given width in dp: 50 dp per 320 dp of width, kept within
     * 50..90 dp and, above the 50 dp floor, within 15% of the screen height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        if (width <= 0) {
            return INVALID;
        }
        int h = Math.round(width * 50f / 320f);
        h = Math.min(h, 90);
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null && dm.density > 0) {
                int screenDp = Math.round(dm.heightPixels / dm.density);
                h = Math.min(h, Math.round(screenDp * 0.15f));
            }
        }
        return new AdSize(width, Math.max(h, 50));
    }

    /** Inline adaptive banner: the width and the largest height allowed, both in dp. */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
