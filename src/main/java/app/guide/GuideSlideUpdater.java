package app.guide;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.a_2;

import com.airbnb.lottie.LottieAnimationView;
import com.c2f.guide.GuideActivity;
import com.c2f.utils.KtxKt;
import com.findmyphone.antitheft.R;

import databinding.ActivityGuideBinding;

import tb.j_2;

import x8.c_2;

/**
 * Type 0 switches the page to its loading state, and any other type restores it.
 */
public final class GuideSlideUpdater implements a_2 {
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
        j_2 unit = j_2.a;
        int type = this.type;
        GuideActivity guideActivity = this.activity;
        View pageView = this.view;
        switch (type) {
            case 0:
                // The page view may be null; then only the pager is changed.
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
                ((ActivityGuideBinding) guideActivity.getBinding()).viewPager.setScrollEnabled(false);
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
                ((ActivityGuideBinding) guideActivity.getBinding()).viewPager.setScrollEnabled(true);
                // The guideSlide animation is shown only when page 1 is current.
                if (((ActivityGuideBinding) guideActivity.getBinding()).viewPager.getCurrentItem() == 1) {
                    LottieAnimationView lottieAnimationView = ((ActivityGuideBinding) guideActivity.getBinding()).guideSlide;
                    c_2.f(lottieAnimationView, "guideSlide");
                    KtxKt.visible(lottieAnimationView);
                }
                return unit;
        }
    }
}
