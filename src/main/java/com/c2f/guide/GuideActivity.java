/*
 * Runs a five-page onboarding pager and then hands off to the main screen. onCreate builds every
 * page from the same page layout, sizes each image from the screen width and wires every button to
 * a GuideClickHandler. Each handler gets its own int code. goNext moves the pager one page
 * forward. Asking for a page past the last one starts the interstitial flow instead. openMain
 * launches the main activity and finishes this one. onResume runs it later when pendingOpenMain is
 * set. isAdReady reads the two ad flags together with AdManager's readiness for "guide_nat_int".
 */
package com.c2f.guide;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.c2f.ad.view.ADNativeBigView;
import com.c2f.main.MainActivity;
import com.c2f.utils.CommonUtil;
import com.c2f.utils.KtxKt;
import com.c2f.utils.MMKVKeysKt;
import com.c2f.utils.StatusBarUtil;
import com.c2f.widget.ControlScrollViewPager;
import com.findmyphone.antitheft.R;

import app.ads.AdManager;
import app.analytics.EventTracker;
import app.guide.GuideAdListener;
import app.guide.GuideClickHandler;
import app.guide.GuidePageChangeListener;
import app.guide.GuideRetryHandler;
import pager.GuidePagerAdapter;
import kotlin.jvm.functions.Function0;
import tasks.DelayedAdShow;
import base.BaseActivity;
import com.findmyphone.antitheft.databinding.ActivityGuideBinding;
import com.findmyphone.antitheft.databinding.GuidePageBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    public static final int defaultPage = 0;

    /**
     * Starts at -1, which is below every pager index (0 through 4), so it never equals a real page
     * before one is recorded.
     */
    public int currentPage = -1;
    /**
     * Read and cleared in onResume, which calls openMain when this is true.
     */
    public boolean pendingOpenMain = false;

    /**
     * Master switch for isAdReady: while false, isAdReady returns false whatever adLoaded holds.
     */
    public boolean adEnabled = false;
    public boolean adLoaded = false;

    public Function0 handler2;

    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity. Its messages
     * go to GuideRetryHandler.
     */
    public final Handler handler = new Handler(new GuideRetryHandler(this));

    /**
     * Given to the native ad view in onCreate. Both callbacks use the shared click-handler class
     * and differ only by their int code.
     */
    public final GuideClickHandler showingCallback = new GuideClickHandler(this, 0);
    public final GuideClickHandler grantCallback = new GuideClickHandler(this, 1);

    @Override
    public final ActivityGuideBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToRoot false, so the root's layout params are not
        // resolved against a parent here.
        View inflate = layoutInflater.inflate(R.layout.activity_guide, null, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that is missing. Because the lookups nest, one miss skips all later ones.
        int i = R.id.containerLl;
        LinearLayout containerLl = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.containerLl);
        if (containerLl != null) {
            i = R.id.guideFl;
            FrameLayout guideFl = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.guideFl);
            if (guideFl != null) {
                i = R.id.guide_slide;
                LottieAnimationView guideSlideAv = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.guide_slide);
                if (guideSlideAv != null) {
                    i = R.id.guideVp;
                    ControlScrollViewPager guideVp = (ControlScrollViewPager) ViewBindings.findChildViewById(inflate, R.id.guideVp);
                    if (guideVp != null) {
                        i = R.id.nativeAdAv;
                        ADNativeBigView nativeAdAv = (ADNativeBigView) ViewBindings.findChildViewById(inflate, R.id.nativeAdAv);
                        if (nativeAdAv != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // has to be one.
                            return new ActivityGuideBinding((ConstraintLayout) inflate, containerLl, guideFl, guideSlideAv, guideVp, nativeAdAv);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void goNext() {
        // The pager holds pages 0 to 4, so next runs from 1 to 5.
        int next = getBinding().guideVp.getCurrentItem() + 1;
        if (next <= 4) {
            getBinding().guideVp.setCurrentItem(next);
        }
        // next is 5 only when the last page (index 4) is showing. No page change happens then, so
        // the pager stays on the last page while the ad flow runs.
        if (next == 5) {
            AdManager.loadInterstitial(this, "home_nat_collapse");
            AdManager.showAdWithLoading(this, "guide", null, new GuideAdListener(this, 0));
        }
    }

    public final boolean isAdReady() {
        if (!adEnabled) return false;
        // Either flag is enough, but only once adEnabled is true.
        return adLoaded || AdManager.isAdReady("guide_nat_int");
    }

    public final void openMain() {
        // getStringExtra returns null when "cat" is absent, and that null is passed on unchanged.
        MainActivity.startMainActivity(this, getIntent().getStringExtra("cat"));
        finish();
        // The flag is written only after the main activity has been started and finish requested.
        MMKVKeysKt.putMMKVBool("keyFirstUser", false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.INSTANCE.transparencyBar(this);
        Window window = getWindow();
        StatusBarUtil.INSTANCE.setStatusBarLightMode(window);
        LinearLayout containerLl = getBinding().containerLl;
        KtxKt.marginStatusBarHeight2(containerLl, this);
        // Guide frame height = 919 * (screenWidth - 19dp) / 1023 + 100dp
        ViewGroup.LayoutParams lp = getBinding().guideFl.getLayoutParams();
        // Example: on a 1080 px wide screen where dp2px(19f) gives 57, the width is 1023. That
        // makes the height 1023 / 1023 * 919 = 919, and the frame 919 plus dp2px(100f).
        int guideImageW = CommonUtil.INSTANCE.getScreenWidth() - CommonUtil.INSTANCE.dp2px(19f);
        int guideImageH = (int) (guideImageW / 1023f * 919f);
        lp.height = guideImageH + CommonUtil.INSTANCE.dp2px(100f);
        getBinding().guideFl.requestLayout();
        ControlScrollViewPager guideVp = getBinding().guideVp;
        // The listener receives both the pager and this activity.
        guideVp.addOnPageChangeListener(new GuidePageChangeListener(guideVp, this));
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        // Views are appended in page order, so their list position is the pager index: 0 and 1 are
        // guide pages, 2 is the ad page, 3 and 4 are guide pages.
        ArrayList<View> views = adapter.views;
        // Same formula as the frame above, so each page image keeps the 1023:919 proportion inside
        // the frame.
        int imgW = CommonUtil.INSTANCE.getScreenWidth() - CommonUtil.INSTANCE.dp2px(19f);
        int imgH = (int) (imgW / 1023f * 919f);
        // Each page is inflated with the pager's context and no parent. The adapter decides where
        // it is attached.
        GuidePageBinding page0 = GuidePageBinding.inflate(LayoutInflater.from(guideVp.getContext()));
        page0.guideImage.setImageResource(R.drawable.ic_guide_1);
        page0.guideImage.getLayoutParams().width = imgW;
        page0.guideImage.getLayoutParams().height = imgH;
        page0.guideImage.requestLayout();
        page0.titleTv.setText(R.string.guide_title_1);
        page0.contentTv.setText(R.string.guide_content_1);
        page0.dot1.setImageResource(R.drawable.ic_oval25_9_y);
        TextView nextTv = page0.nextTv;
        KtxKt.noDoubleClick(nextTv, new GuideClickHandler(this, 2));
        views.add(page0.getRoot());
        GuidePageBinding page1 = GuidePageBinding.inflate(LayoutInflater.from(guideVp.getContext()));
        page1.guideImage.setImageResource(R.drawable.ic_guide_2);
        page1.guideImage.getLayoutParams().width = imgW;
        page1.guideImage.getLayoutParams().height = imgH;
        page1.guideImage.requestLayout();
        page1.titleTv.setText(R.string.guide_title_2);
        page1.contentTv.setText(R.string.guide_content_2);
        page1.dot2.setImageResource(R.drawable.ic_oval25_9_y);
        TextView nextTv2 = page1.nextTv;
        KtxKt.noDoubleClick(nextTv2, new GuideClickHandler(this, 3));
        views.add(page1.getRoot());
        // Third page shows an ad area instead of the next button
        GuidePageBinding page2 = GuidePageBinding.inflate(LayoutInflater.from(guideVp.getContext()));
        FrameLayout frameLayout = page2.nextFl;
        KtxKt.gone(frameLayout);
        FrameLayout frameLayout2 = page2.adFl;
        KtxKt.visible(frameLayout2);
        // On the ad page the skip label takes the place of the next button as the way forward.
        TextView adSkipTv = page2.adSkipTv;
        KtxKt.noDoubleClick(adSkipTv, new GuideClickHandler(this, 4));
        views.add(page2.getRoot());
        GuidePageBinding page3 = GuidePageBinding.inflate(LayoutInflater.from(guideVp.getContext()));
        page3.guideImage.setImageResource(R.drawable.ic_guide_3);
        page3.guideImage.getLayoutParams().width = imgW;
        page3.guideImage.getLayoutParams().height = imgH;
        page3.guideImage.requestLayout();
        page3.titleTv.setText(R.string.guide_title_3);
        page3.contentTv.setText(R.string.guide_content_3);
        page3.dot3.setImageResource(R.drawable.ic_oval25_9_y);
        TextView nextTv3 = page3.nextTv;
        KtxKt.noDoubleClick(nextTv3, new GuideClickHandler(this, 5));
        views.add(page3.getRoot());
        GuidePageBinding page4 = GuidePageBinding.inflate(LayoutInflater.from(guideVp.getContext()));
        page4.guideImage.setImageResource(R.drawable.ic_guide_4);
        page4.guideImage.getLayoutParams().width = imgW;
        page4.guideImage.getLayoutParams().height = imgH;
        page4.guideImage.requestLayout();
        page4.titleTv.setText(R.string.guide_title_4);
        page4.contentTv.setText(R.string.guide_content_4);
        page4.dot4.setImageResource(R.drawable.ic_oval25_9_y);
        // Only the last page swaps the next label for the start string. Its handler (code 6) is
        // the last one wired in this method.
        page4.nextTv.setText(getString(R.string.start));
        TextView nextTv4 = page4.nextTv;
        KtxKt.noDoubleClick(nextTv4, new GuideClickHandler(this, 6));
        views.add(page4.getRoot());
        // Set after all five views are in the list, so the pager sees its full page count from the
        // start.
        guideVp.setAdapter(adapter);
        // Read back from the pager, so this is the adapter set just above, or null if it is not a
        // GuidePagerAdapter.
        GuidePagerAdapter adapter2 = guideVp.getAdapter() instanceof GuidePagerAdapter ?
                (GuidePagerAdapter)guideVp.getAdapter() : null;
        if (adapter2 != null) {
            final ArrayList<View> arrayList = adapter2.views;
            if (arrayList != null) {
                // getOrNull returns null for an empty list, so no index exception can occur here.
                View viewAt = (View) CollectionsKt.getOrNull(arrayList, 0);
                if (viewAt != null) {
                    // post defers DelayedAdShow to the first page's UI message queue, so it runs
                    // after the current layout work.
                    viewAt.post(new DelayedAdShow(this, 6, viewAt));
                }
            }
        }

        // Page numbers in the event are 1-based, while the pager index of the first page is 0.
        Bundle pageBundle = new Bundle();
        pageBundle.putString("page", "1");
        EventTracker.logEvent("guidePageView", pageBundle);
        ActivityGuideBinding binding = (ActivityGuideBinding) getBinding();
        // The callback is registered before showPlacement, so it is already in place when the
        // placement reports showing.
        binding.nativeAdAv.setShowingCallback(this.showingCallback);
        getBinding().nativeAdAv.showPlacement("guide_nat");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pendingOpenMain) {
            this.openMain();
            // finish() does not end this method, so the flag is still cleared after openMain
            // returns.
            this.pendingOpenMain = false;
        }
    }
}
