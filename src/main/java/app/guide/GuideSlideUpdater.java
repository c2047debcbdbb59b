/*
 * Switches a guide page between a loading state and a ready state, with the type code choosing
 * which. Type 0 hides the page's next label, shows its progress bar and locks paging on the
 * activity's pager. Any other type reverses all three and, on the second page, also shows the
 * slide hint animation. A null page view skips the view changes but still sets the paging lock.
 */
package app.guide;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import com.airbnb.lottie.LottieAnimationView;
import com.c2f.guide.GuideActivity;
import com.c2f.utils.KtxKt;
import com.findmyphone.antitheft.R;


import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class GuideSlideUpdater implements Function0 {
    public final GuideActivity activity;
    public final View view;
    public final int type;

    public GuideSlideUpdater(View view, GuideActivity guideActivity, int type) {
        this.type = type;
        this.view = view;
        this.activity = guideActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        GuideActivity guideActivity = this.activity;
        View pageView = this.view;
        switch (type) {
            case 0:
                // The page view and each child lookup may be null; whatever is missing is skipped
                // without error.
                if (pageView != null) {
                    TextView textView = (TextView) pageView.findViewById(R.id.nextTv);
                    if (textView != null) {
                        KtxKt.gone(textView);
                    }
                }
                if (pageView != null) {
                    ProgressBar progressBar = (ProgressBar) pageView.findViewById(R.id.loadingPb);
                    if (progressBar != null) {
                        KtxKt.visible(progressBar);
                    }
                }
                // Locks the pager so the user can't swipe away while the page is loading.
                guideActivity.getBinding().guideVp.setScrollEnabled(false);
                return unit;
            default:
                if (pageView != null) {
                    TextView textView2 = (TextView) pageView.findViewById(R.id.nextTv);
                    if (textView2 != null) {
                        KtxKt.visible(textView2);
                    }
                }
                if (pageView != null) {
                    ProgressBar progressBar2 = (ProgressBar) pageView.findViewById(R.id.loadingPb);
                    if (progressBar2 != null) {
                        KtxKt.gone(progressBar2);
                    }
                }
                guideActivity.getBinding().guideVp.setScrollEnabled(true);
                // getCurrentItem() is zero-based, so 1 is the second page; on other pages the
                // animation's visibility is left as it was.
                if (guideActivity.getBinding().guideVp.getCurrentItem() == 1) {
                    LottieAnimationView lottieAnimationView = guideActivity.getBinding().guideSlide;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "guideSlide");
                    KtxKt.visible(lottieAnimationView);
                }
                return unit;
        }
    }
}
