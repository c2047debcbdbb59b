/*
 * Receives ad adapter load and close events and applies them to the state shared through
 * AdManager. onLoad clears AdManager.initialized when a splash placement reports status 5 or 6.
 * onClose branches on status: 4 reports completion to the pending listener; 10 preloads an
 * interstitial and shows a full-screen native dialog for dual native scenes; 14 records the top
 * activity so it can be finished later and tracks it; any other status either leaves the close to
 * a dialog that is still up or notifies the listener and resets the pending state. Each path that
 * notifies the listener also clears it, so a stored listener is notified at most once.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.c2f.utils.LogUtil;
import com.c2f.widget.NatAdDialog;
import com.lambda.adlib.LambdaAdAdapter;
import com.lambda.adlib.adapter.LAdMultipleAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import com.findmyphone.antitheft.databinding.LayoutNatBinding;
import kotlin.jvm.internal.Intrinsics;
import app.tracking.AdTracker;

/**
 * 广告关闭处理
 */
public final class AdCloseHandler extends LambdaAdAdapter.OnAdapterClose {

    @Override
    public void onLoad(Object o, int status) {
        LAdMultipleAdapter adapter = (LAdMultipleAdapter) o;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        super.onLoad(adapter, status);
        // Both conditions must hold. For example, status 5 on "splash_mt" clears the flag, but
        // status 5 on any other placement name leaves it set.
        if ((status == 5 || status == 6) && (Intrinsics.areEqual(adapter.getName(), "splash_mt") || Intrinsics.areEqual(adapter.getName(), "splash_ot"))) {
            AdManager.initialized = false;
        }
    }

    @Override
    public void onClose(Object o, int status) {
        LAdMultipleAdapter adapter = (LAdMultipleAdapter) o;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        super.onClose(adapter, status);
        LogUtil.INSTANCE.d("TAGC", "adapter: " + adapter + ", status: " + status);
        // Any status other than 4, 10 and 14 takes the default branch, which is the ordinary close
        // path.
        switch (status) {
            // Status 4 reports completion, not a close, so only onAdComplete fires and the
            // callback is dropped. pendingFinishActivity and finishOnResume keep their values.
            case 4: {
                SoftReference callbackRef = AdManager.pendingCallback;
                if (callbackRef != null) {
                    AdCloseListener delegate = (AdCloseListener) callbackRef.get();
                    if (delegate != null) {
                        delegate.onAdComplete();
                    }
                }
                AdManager.pendingCallback = null;
                break;
            }
            case 10: {
                if (AdManager.isDualNatScene(adapter.getName())) {
                    Activity currentActivity = ActivityUtils.getTopActivity();
                    // The dialog needs a live activity. If the top activity is missing, finishing
                    // or destroyed, no interstitial is loaded and no dialog is shown.
                    boolean isActivityInvalid = (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed());
                    if (!isActivityInvalid) {
                        // Starts loading the "dual_nat_int" interstitial before the dialog is
                        // built.
                        AdManager.loadInterstitial(currentActivity, "dual_nat_int");
                        AdCloseAction newCallback = new AdCloseAction(status);

                        // Dragging, back press and outside taps are all turned off, so the dialog
                        // closes only through its own controls. Its dismissal runs AdCloseAction
                        // through CallbackWrapper.
                        PopupInfo config = new PopupInfo();
                        config.enableDrag = false;
                        config.popupAnimation = PopupAnimation.NoAnimation;
                        config.isDismissOnBackPressed = config.isDismissOnTouchOutside = Boolean.FALSE;
                        config.xPopupCallback = new CallbackWrapper(newCallback);
                        BasePopupView dialog = new NatAdDialog(currentActivity);
                        dialog.popupInfo = config;

                        dialog.show();
                        // Stored so that a later close event, and AdCloseAction, can tell whether
                        // this dialog is still up.
                        AdManager.popupView = dialog;
                    }
                    break;
                }
                break;
            }
            // Only a weak reference to the activity is kept, so recording it here does not keep
            // the activity alive.
            case 14: {
                Activity currentActivity = ActivityUtils.getTopActivity();
                if (currentActivity != null) {
                    AdManager.pendingFinishActivity = new WeakReference<>(currentActivity);
                    Handler handler = AdTracker.handler;
                    AdTracker.track(currentActivity, adapter.getName());

                    String placementName = adapter.getName();
                    // finishOnResume becomes true only for "splash_mt", "splash_ot" and "guide".
                    // For example, a close on "guide" sets it, and a close on any other name sets
                    // it to false.
                    AdManager.finishOnResume = Arrays.asList(new String[]{"splash_mt", "splash_ot", "guide"}).contains(placementName);
                }
                break;
            }

            // For a dual native scene, the listener is not notified while the stored dialog's
            // status is anything other than Dismiss.
            default: {
                if (AdManager.isDualNatScene(adapter.getName())) {
                    BasePopupView popupView = AdManager.popupView;

                    // Status 3 means the dual native dialog is no longer showing.
                    boolean showDialog;
                    if (popupView != null) {
                        showDialog = popupView.popupStatus != PopupStatus.Dismiss;
                    } else {
                        showDialog = false;
                    }

                    // The dialog is still up: let it handle the close instead of the callback.
                    if (showDialog) {
                        NatAdDialog natAdDialog = null;
                        if (popupView instanceof NatAdDialog) {
                            natAdDialog = (NatAdDialog) popupView;
                        }

                        // If the dialog is not yet marked shown and its binding exists, a task
                        // built from the dialog is posted to its root view to run on the UI
                        // thread. The method then returns without touching the pending callback.
                        if (natAdDialog != null && !natAdDialog.shown) {
                            LayoutNatBinding binding = natAdDialog.binding;
                            if (binding != null) {
                                View rootView = binding.rootView;
                                if (rootView != null) {
                                    Runnable showLater = new androidx.activity.PostedTask(natAdDialog, 10);
                                    rootView.post(showLater);
                                }
                                return;
                            }
                        }
                        // A dialog that is already shown, or one that is not a NatAdDialog, also
                        // ends here, and the pending callback stays in place.
                        return;
                    }
                }

                // Ordinary close: notify the listener if its soft reference has not been cleared.
                // Then reset the callback and both finish-related fields so that no state carries
                // over to the next ad.
                SoftReference callbackRef = AdManager.pendingCallback;
                if (callbackRef != null) {
                    AdCloseListener delegate = (AdCloseListener) callbackRef.get();
                    if (delegate != null) {
                        delegate.onAdClose();
                    }
                }

                AdManager.pendingCallback = null;
                AdManager.pendingFinishActivity = null;
                AdManager.finishOnResume = false;
            }
        }
    }
}
