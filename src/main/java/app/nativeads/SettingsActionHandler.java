/*
 * Bundles three unrelated one-argument callbacks in one class, picked by selector, each returning
 * Unit. Selector 0 hides a native ad's media area and a second view. Selector 1 handles a
 * sound-sensitivity slider value. Any other value shows an ad for the uninstall flow and queues a
 * guide step to run after it.
 */
package app.nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.ads.AfterAdCallback;
import com.c2f.uninstall.UninstallActivity;
import com.c2f.utils.KtxKt;
import com.c2f.utils.MMKVKeysKt;
import com.findmyphone.antitheft.R;
import com.google.android.gms.ads.nativead.MediaView;

import kotlin.jvm.functions.Function1;
import app.guide.GuideActionHandler;
import app.clap.home.HomeFragment;
import kotlin.Unit;
import state.SoundSensitivityState;
import com.findmyphone.antitheft.databinding.LayoutUninstallQuestionBinding;

public final class SettingsActionHandler implements Function1 {
    public final int selector;
    public final Object target;
    public final Object extra;

    /**
     * The types of target and extra depend on selector and are cast only inside invoke, so a
     * mismatched pair fails with ClassCastException when the handler is invoked.
     */
    public SettingsActionHandler(Object obj, int i, Object obj2) {
        this.selector = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0: {
                MediaView mediaView = (MediaView) ((ViewGroup) this.target).findViewById(R.id.native_ad_content_image_area);
                // The media view may be absent from the layout; the extra view is hidden either
                // way.
                if (mediaView != null) {
                    KtxKt.gone(mediaView);
                }
                KtxKt.gone((View) this.extra);
                return unit;
            }
            case 1: {
                SoundSensitivityState state = (SoundSensitivityState) this.target;
                Fragment fragment = (HomeFragment) this.extra;
                // The argument must be a Float; a null fails with NullPointerException on
                // unboxing.
                float floatValue = (Float) obj;
                // warn about low sensitivity at most once every two seconds
                if (floatValue < 0.5f && System.currentTimeMillis() - state.lastHintTime > ((long) 2000)) {
                    // For example, a value of 0.3 at time 10,000 ms shows the toast and blocks
                    // further toasts until after 12,000 ms; values of 0.5 or more never toast.
                    Toast.makeText(fragment.requireContext(), R.string.sensitive_hint, Toast.LENGTH_SHORT).show();
                    state.lastHintTime = System.currentTimeMillis();
                }
                // The value is saved on every call, whether or not the toast appears.
                MMKVKeysKt.putMMKVFloat("keySoundSensitivity", floatValue);
                return unit;
            }
            default: {
                UninstallActivity activity = (UninstallActivity) this.target;
                LayoutUninstallQuestionBinding info = (LayoutUninstallQuestionBinding) this.extra;
                // The guide handler is not run here. It is handed to the ad call wrapped in an
                // AfterAdCallback.
                GuideActionHandler handler = new GuideActionHandler(info, 1, activity);
                AdManager.showAdWithLoading(activity, "uninstall_func", null, new AfterAdCallback(2, handler));
                return unit;
            }
        }
    }
}
