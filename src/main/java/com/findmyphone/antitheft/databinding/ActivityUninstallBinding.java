/*
 * Binds activity_uninstall and gives typed fields for its back icon, four RobotoTextView buttons,
 * native ad view and toolbar frame. It also holds two nested bindings for the sub-layouts under
 * the ids quesPage and splashPage. bind looks each view up in order. For the two nested ones it
 * first finds the plain View and then hands it to the other binding's bind, so errors inside those
 * sub-layouts surface from the nested classes. Every lookup must succeed before the constructor
 * runs, so a finished binding has no null fields.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.ad.view.ADNativeBigView;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;

/** View binding of layout/activity_uninstall.xml (hand-written; only the views the code reads). */
public final class ActivityUninstallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backIv;
    @NonNull
    public final RobotoTextView exploreBtn;
    @NonNull
    public final ADNativeBigView nativeAdAv;
    @NonNull
    public final LayoutUninstallQuestionBinding quesPage;
    /**
     * A nested binding built by ActivitySplashBinding.bind over the splashPage view. Its getRoot
     * is that view, and its progressTv field is the progress view inside it.
     */
    @NonNull
    public final ActivitySplashBinding splashPage;
    @NonNull
    public final FrameLayout toolbarFl;
    @NonNull
    public final RobotoTextView turnOnBtn;
    @NonNull
    public final RobotoTextView tutorialBtn;
    @NonNull
    public final RobotoTextView uninstallBtn;

    public ActivityUninstallBinding(@NonNull FrameLayout rootView, ImageView backIv, RobotoTextView exploreBtn, ADNativeBigView nativeAdAv, LayoutUninstallQuestionBinding quesPage, ActivitySplashBinding splashPage, FrameLayout toolbarFl, RobotoTextView turnOnBtn, RobotoTextView tutorialBtn, RobotoTextView uninstallBtn) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.exploreBtn = exploreBtn;
        this.nativeAdAv = nativeAdAv;
        this.quesPage = quesPage;
        this.splashPage = splashPage;
        this.toolbarFl = toolbarFl;
        this.turnOnBtn = turnOnBtn;
        this.tutorialBtn = tutorialBtn;
        this.uninstallBtn = uninstallBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUninstallBinding bind(@NonNull View rootView) {
        ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.backIv);
        if (backIv == null) throw missing(rootView, R.id.backIv);
        RobotoTextView exploreBtn = ViewBindings.findChildViewById(rootView, R.id.exploreBtn);
        if (exploreBtn == null) throw missing(rootView, R.id.exploreBtn);
        ADNativeBigView nativeAdAv = ViewBindings.findChildViewById(rootView, R.id.nativeAdAv);
        if (nativeAdAv == null) throw missing(rootView, R.id.nativeAdAv);
        // Looked up as a plain View. This check only proves that the quesPage id exists; the
        // view's contents are left to LayoutUninstallQuestionBinding.bind.
        View quesPageView = ViewBindings.findChildViewById(rootView, R.id.quesPage);
        if (quesPageView == null) throw missing(rootView, R.id.quesPage);
        LayoutUninstallQuestionBinding quesPage = LayoutUninstallQuestionBinding.bind(quesPageView);
        // ActivitySplashBinding.bind then requires this view to be a FrameLayout holding
        // progressTv. A failure there throws from that class and names progressTv rather than
        // splashPage.
        View splashPageView = ViewBindings.findChildViewById(rootView, R.id.splashPage);
        if (splashPageView == null) throw missing(rootView, R.id.splashPage);
        ActivitySplashBinding splashPage = ActivitySplashBinding.bind(splashPageView);
        FrameLayout toolbarFl = ViewBindings.findChildViewById(rootView, R.id.toolbarFl);
        if (toolbarFl == null) throw missing(rootView, R.id.toolbarFl);
        RobotoTextView turnOnBtn = ViewBindings.findChildViewById(rootView, R.id.turnOnBtn);
        if (turnOnBtn == null) throw missing(rootView, R.id.turnOnBtn);
        RobotoTextView tutorialBtn = ViewBindings.findChildViewById(rootView, R.id.tutorialBtn);
        if (tutorialBtn == null) throw missing(rootView, R.id.tutorialBtn);
        RobotoTextView uninstallBtn = ViewBindings.findChildViewById(rootView, R.id.uninstallBtn);
        if (uninstallBtn == null) throw missing(rootView, R.id.uninstallBtn);
        // The nested bindings reach the constructor already built, so the outer binding only
        // stores them.
        return new ActivityUninstallBinding((FrameLayout) rootView, backIv, exploreBtn, nativeAdAv, quesPage, splashPage, toolbarFl, turnOnBtn, tutorialBtn, uninstallBtn);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Shared by every check in bind. getResourceName can itself throw
        // Resources.NotFoundException when the id is not in these resources.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
