/*
 * Adjusts a native ad layout that already sits under container; which constructor was used fixes
 * the mode. Mode 0 starts the button pulse through adView and shows the background that leaves the
 * button out. Mode 1 sizes or hides the fold ad's media area from adView's settings and then picks
 * either a close icon or the fold frame as the collapse control. Each findViewById result is
 * null-checked, so a layout lacking one of these ids only skips that step.
 */
package app.nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.c2f.ad.view.BaseADNativeView;
import com.c2f.utils.KtxKt;
import com.c2f.utils.MMKVKeysKt;
import com.findmyphone.antitheft.R;
import com.google.android.gms.ads.nativead.MediaView;

public final class NativeAdLayoutTask implements Runnable {

    // 0: swap the full background for the one that leaves the button out, 1: lay out the fold ad
    public final int mode;

    public final BaseADNativeView adView;

    public final ViewGroup container;

    /**
     * Both constructors take the same two types, in swapped order. The order alone picks mode 0 or
     * 1, so swapping the arguments at a call site changes the behaviour without any compile error.
     */
    public NativeAdLayoutTask(ViewGroup container, BaseADNativeView adView) {
        this.mode = 0;
        this.container = container;
        this.adView = adView;
    }

    public NativeAdLayoutTask(BaseADNativeView adView, ViewGroup container) {
        this.mode = 1;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public final void run() {
        int i = this.mode;
        BaseADNativeView adView = this.adView;
        View container = this.container;
        switch (i) {
            case 0:
                int i2 = BaseADNativeView.NO_VALUE;
                AppCompatButton appCompatButton = (AppCompatButton) container.findViewById(R.id.buttonBn);
                if (appCompatButton != null) {
                    // The pulse runs only when the button exists; the background swap below still
                    // happens without it.
                    adView.pulseView(appCompatButton);
                }
                ImageView imageView = (ImageView) container.findViewById(R.id.bgFull);
                if (imageView != null) KtxKt.gone(imageView);
                ImageView imageView2 = (ImageView) container.findViewById(R.id.bgExcludeBtn);
                if (imageView2 != null) KtxKt.visible(imageView2);
                return;
            default:
                BaseADNativeView baseADNativeView2 = adView;
                // When fold-to-small is set, the media area is hidden and none of the
                // close-control setup below runs.
                if (baseADNativeView2.getFoldToSmall()) {
                    MediaView mediaView = (MediaView) container.findViewById(R.id.native_ad_content_image_area);
                    if (mediaView != null) KtxKt.gone(mediaView);
                } else {
                    MediaView mediaView2 = (MediaView) container.findViewById(R.id.native_ad_content_image_area);
                    if (mediaView2 != null) {
                        ViewGroup.LayoutParams layoutParams = mediaView2.getLayoutParams();
                        // getFoldAdHeight is applied as a pixel height, since LayoutParams.height
                        // is in pixels. Calling setLayoutParams again is what makes the view lay
                        // itself out with the new height.
                        layoutParams.height = baseADNativeView2.getFoldAdHeight();
                        mediaView2.setLayoutParams(layoutParams);
                    }
                    if (baseADNativeView2.getClickCollapseToHide()) {
                        // In click-collapse-to-hide mode, foldFl is hidden and the close icon
                        // shown only when closeIv exists. Without closeIv both are left as they
                        // were.
                        ImageView imageView3 = (ImageView) container.findViewById(R.id.closeIv);
                        if (imageView3 != null) {
                            FrameLayout frameLayout = (FrameLayout) container.findViewById(R.id.foldFl);
                            if (frameLayout != null) KtxKt.gone(frameLayout);
                            KtxKt.visible(imageView3);
                            KtxKt.noDoubleClick(imageView3, new ViewActionHandler(baseADNativeView2, 0));
                        }
                    } else {
                        FrameLayout frameLayout2 = (FrameLayout) container.findViewById(R.id.foldFl);
                        if (frameLayout2 != null) {
                            KtxKt.visible(frameLayout2);
                            // the fold click handler is only attached once the fold ad has been shown before
                            if (MMKVKeysKt.getMMKVBool("hasShowFoldNat1", false)) {
                                KtxKt.noDoubleClick(frameLayout2, new SettingsActionHandler(container, 0, frameLayout2));
                            } else {
                                // Example: the first run reads false, writes true and leaves
                                // foldFl with no click handler. A later run reads true and
                                // attaches SettingsActionHandler.
                                MMKVKeysKt.putMMKVBool("hasShowFoldNat1", true);
                            }
                        }
                    }
                }
                return;
        }
    }
}
