/*
 * Runs the uninstall screen. It builds its view binding only after checking that every required
 * view exists, logs page and menu events, gives six buttons their own click handlers and starts a
 * recall task. inflateBinding walks the outer layout, the nested question page and a nested splash
 * page, and throws a NullPointerException naming the first view it cannot find. waitingForSettings
 * works as a one-shot flag: when it is set, the next onResume clears it and opens this app's
 * details page in system settings.
 */
package com.c2f.uninstall;

import app.analytics.EventTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.c2f.ad.view.ADNativeBigView;
import com.c2f.main.MainActivity;
import com.c2f.utils.KtxKt;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;
import com.blankj.utilcode.util.AppUtils;

import com.findmyphone.antitheft.databinding.ActivitySplashBinding;
import com.findmyphone.antitheft.databinding.ActivityUninstallBinding;
import com.findmyphone.antitheft.databinding.LayoutUninstallQuestionBinding;

import java.util.LinkedHashMap;

import app.ui.uninstall.UninstallActionTask;
import app.ui.uninstall.UninstallClickHandler;
import app.ui.uninstall.UninstallRecallTaskKt;

public final class UninstallActivity extends BaseActivity<ActivityUninstallBinding> {
    public static final int defaultCode = 0;
    /**
     * Public and read only in onResume, where it is cleared before the settings page is launched.
     */
    public boolean waitingForSettings;
    /**
     * Starts as the four-letter text "null", not a null reference, so reads get a non-null String
     * until it is reassigned.
     */
    public String source = "null";

    /**
     * finish comes after the start so the uninstall screen is not kept behind the main screen.
     */
    public final void goToMain(String str) {
        MainActivity.startMainActivity(this, str);
        finish();
    }

    @Override
    public final ActivityUninstallBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent; the root is cast to FrameLayout when the binding is built, so
        // the layout's root must be one.
        View inflate = layoutInflater.inflate(R.layout.activity_uninstall, null, false);
        // missingId holds the id of the view about to be looked up in the outer layout. Whichever
        // lookup returns null, the throw that the chain falls through to names that id.
        int missingId = R.id.backIv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backIv);
        if (imageView != null) {
            missingId = R.id.exploreBtn;
            RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.exploreBtn);
            if (robotoTextView != null) {
                missingId = R.id.nativeAdAv;
                ADNativeBigView aDNativeBigView = (ADNativeBigView) ViewBindings.findChildViewById(inflate, R.id.nativeAdAv);
                if (aDNativeBigView != null) {
                    missingId = R.id.quesPage;
                    // quesPage is the nested question layout. Its children are searched from
                    // quesView, and its failures are reported through missingQuesId, resolved
                    // against quesView's resources.
                    View quesView = ViewBindings.findChildViewById(inflate, R.id.quesPage);
                    if (quesView != null) {
                        // The question page chain mirrors the outer one: missingQuesId is set
                        // before each lookup, and a null result falls out through every closing
                        // brace to the throw that names missingQuesId.
                        int missingQuesId = R.id.backIv;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(quesView, R.id.backIv);
                        if (imageView2 != null) {
                            missingQuesId = R.id.cancelBtn;
                            RobotoTextView robotoTextView2 = (RobotoTextView) ViewBindings.findChildViewById(quesView, R.id.cancelBtn);
                            if (robotoTextView2 != null) {
                                missingQuesId = R.id.issueLl1;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(quesView, R.id.issueLl1);
                                if (linearLayout != null) {
                                    missingQuesId = R.id.issueLl2;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(quesView, R.id.issueLl2);
                                    if (linearLayout2 != null) {
                                        missingQuesId = R.id.issueLl3;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(quesView, R.id.issueLl3);
                                        if (linearLayout3 != null) {
                                            missingQuesId = R.id.iv1;
                                            // iv1 to iv3 and the inner titleTv must exist, but
                                            // they are not kept in LayoutUninstallQuestionBinding.
                                            if (((ImageView) ViewBindings.findChildViewById(quesView, R.id.iv1)) != null) {
                                                missingQuesId = R.id.iv2;
                                                if (((ImageView) ViewBindings.findChildViewById(quesView, R.id.iv2)) != null) {
                                                    missingQuesId = R.id.iv3;
                                                    if (((ImageView) ViewBindings.findChildViewById(quesView, R.id.iv3)) != null) {
                                                        missingQuesId = R.id.otherEt;
                                                        EditText editText = (EditText) ViewBindings.findChildViewById(quesView, R.id.otherEt);
                                                        if (editText != null) {
                                                            missingQuesId = R.id.titleTv;
                                                            if (((RobotoTextView) ViewBindings.findChildViewById(quesView, R.id.titleTv)) != null) {
                                                                missingQuesId = R.id.toolbarFl;
                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(quesView, R.id.toolbarFl);
                                                                if (frameLayout != null) {
                                                                    missingQuesId = R.id.uninstallBtn;
                                                                    RobotoTextView robotoTextView3 = (RobotoTextView) ViewBindings.findChildViewById(quesView, R.id.uninstallBtn);
                                                                    if (robotoTextView3 != null) {
                                                                        // Built only after every question-page lookup
                                                                        // succeeded; the root is cast to LinearLayout, so
                                                                        // the nested layout's root must be one.
                                                                        LayoutUninstallQuestionBinding uninstallInfo = new LayoutUninstallQuestionBinding((LinearLayout) quesView, imageView2, robotoTextView2, linearLayout, linearLayout2, linearLayout3, editText, frameLayout, robotoTextView3);
                                                                        // From here the outer chain resumes, but splashPage,
                                                                        // titleTv, toolbarFl, turnOnBtn and tutorialBtn set
                                                                        // missingId in else branches rather than before the
                                                                        // lookup. The effect is the same, since the throw
                                                                        // after the chain reports whichever one was null.
                                                                        View splashView = ViewBindings.findChildViewById(inflate, R.id.splashPage);
                                                                        if (splashView != null) {
                                                                            // The splash page gets its own binding through
                                                                            // ActivitySplashBinding.bind and is kept as a nested
                                                                            // binding of the uninstall screen.
                                                                            ActivitySplashBinding splashBinding = ActivitySplashBinding.bind(splashView);
                                                                            // The outer titleTv is only checked for presence and
                                                                            // is not passed to ActivityUninstallBinding.
                                                                            if (((RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.titleTv)) != null) {
                                                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.toolbarFl);
                                                                                if (frameLayout2 != null) {
                                                                                    RobotoTextView robotoTextView5 = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.turnOnBtn);
                                                                                    if (robotoTextView5 != null) {
                                                                                        RobotoTextView robotoTextView6 = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.tutorialBtn);
                                                                                        if (robotoTextView6 != null) {
                                                                                            // Here missingId is set before the lookup, so a
                                                                                            // missing uninstallBtn leaves the if without an else
                                                                                            // and reaches the same throw.
                                                                                            missingId = R.id.uninstallBtn;
                                                                                            RobotoTextView robotoTextView7 = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.uninstallBtn);
                                                                                            if (robotoTextView7 != null) {
                                                                                                // Reached only when every outer and question-page
                                                                                                // view exists; each other path ends in a
                                                                                                // NullPointerException.
                                                                                                return new ActivityUninstallBinding((FrameLayout) inflate, imageView, robotoTextView, aDNativeBigView, uninstallInfo, splashBinding, frameLayout2, robotoTextView5, robotoTextView6, robotoTextView7);
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.tutorialBtn;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.turnOnBtn;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.toolbarFl;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.titleTv;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.splashPage;
                                                                        }
                                                                        // getResourceName gives the package-qualified name,
                                                                        // so a missing turnOnBtn is reported as its
                                                                        // id/turnOnBtn entry with the package prefix.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when a question-page lookup fails; it cannot be reached when
                        // quesPage itself is missing, because that case never enters this block.
                        throw new NullPointerException("Missing required view with ID: ".concat(quesView.getResources().getResourceName(missingQuesId)));
                    }
                }
            }
        }
        // Reached only when backIv, exploreBtn, nativeAdAv or quesPage is missing from the outer
        // layout, since once quesPage is found every path returns or throws inside it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Every click report goes under the single event uninstallPageClick, told apart only by its
     * pos value.
     */
    public final void reportClick(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("pos", str);
        EventTracker.logEvent("uninstallPageClick", bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("item", "uninstall");
        // Logged from onCreate, so it fires on each creation of this screen, including one that
        // recreates it.
        EventTracker.logEvent("menuClick", bundle2);
        EventTracker.logEvent("uninstallPageView", new Bundle());
        ActivityUninstallBinding binding = (ActivityUninstallBinding) getBinding();
        int first = 0;
        // Each button gets an UninstallClickHandler with its own index: 0 for the outer back
        // button, 1 for the question page's back button, and 2 to 5 for turnOnBtn, exploreBtn,
        // tutorialBtn and uninstallBtn.
        UninstallClickHandler backHandler = new UninstallClickHandler(this, first);
        ImageView imageView = binding.backIv;
        KtxKt.noDoubleClick(imageView, backHandler);
        int second = 1;
        KtxKt.noDoubleClick(getBinding().quesPage.backIv, new UninstallClickHandler(this, second));
        // UninstallActionTask is registered through BaseActivity with index 0, apart from the
        // click handler that uses the same index.
        BaseActivity.registerCallback(this, new UninstallActionTask(this, first));
        ActivityUninstallBinding binding2 = (ActivityUninstallBinding) getBinding();
        KtxKt.noDoubleClick(binding2.turnOnBtn, new UninstallClickHandler(this, 2));
        ActivityUninstallBinding binding3 = (ActivityUninstallBinding) getBinding();
        KtxKt.noDoubleClick(binding3.exploreBtn, new UninstallClickHandler(this, 3));
        ActivityUninstallBinding binding4 = (ActivityUninstallBinding) getBinding();
        KtxKt.noDoubleClick(binding4.tutorialBtn, new UninstallClickHandler(this, 4));
        ActivityUninstallBinding binding5 = (ActivityUninstallBinding) getBinding();
        KtxKt.noDoubleClick(binding5.uninstallBtn, new UninstallClickHandler(this, 5));
        // Started last, after every button has its handler.
        UninstallRecallTaskKt.launchUninstallRecallTask(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before launching, so returning from the settings page, which resumes
        // this activity again, does not open settings a second time.
        if (this.waitingForSettings) {
            this.waitingForSettings = false;
            AppUtils.launchAppDetailsSettings();
        }
    }
}
