/*
 * Settings screen with flashlight, torch-mode, vibration, language and rate-us controls plus a
 * native ad. inflateBinding inflates the layout and binds each required child, failing if one is
 * missing. initViews then loads saved switch states from MMKV, marks the stored mode, and attaches
 * a SettingClickListener with its own index from 0 to 9 to each control, wrapping frame-layout
 * taps in noDoubleClick. updateModeSelection keeps exactly one mode button selected, and the
 * listener calls it after every mode change. onPageShown requests the native ad placement each
 * time the page is shown.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.alarm.TorchMode;

import androidx.viewbinding.ViewBinding;

import com.c2f.ad.view.ADNativeSmallView;
import com.c2f.utils.KtxKt;
import com.c2f.utils.MMKVKeysKt;
import com.c2f.widget.SingleChoiceButton;
import com.c2f.widget.SwitchButton;
import com.findmyphone.antitheft.R;

import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import com.findmyphone.antitheft.databinding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseFragment<SettingsBinding> {
    public static final int defaultIndex = 0;

    @Override
    public final void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With nothing stored, the flashlight switch starts on.
        getBinding().flashLightSc.setOpenStatus(MMKVKeysKt.getMMKVBool("keyFlashLight", true));
        getBinding().flashLightSc.setClickListener(new SettingClickListener(this, 0));
        // Marks the stored mode before any listener is attached, so the buttons match saved state
        // on first display.
        updateModeSelection();
        FrameLayout defaultModeFl = getBinding().defaultModeFl;
        SettingClickListener clickListener = new SettingClickListener(this, 1);
        // Frame-layout taps go through noDoubleClick and hand the listener a View. The
        // SingleChoiceButton listener on the next line hands it a Boolean, which is why the
        // indices alternate between the two branch kinds.
        KtxKt.noDoubleClick(defaultModeFl, clickListener);
        getBinding().defaultModeSb.setClickListener(new SettingClickListener(this, 2));
        FrameLayout discoModeFl = getBinding().discoModeFl;
        SettingClickListener clickListener2 = new SettingClickListener(this, 3);
        KtxKt.noDoubleClick(discoModeFl, clickListener2);
        getBinding().discoModeSb.setClickListener(new SettingClickListener(this, 4));
        FrameLayout sosModeFl = getBinding().sosModeFl;
        SettingClickListener clickListener3 = new SettingClickListener(this, 5);
        KtxKt.noDoubleClick(sosModeFl, clickListener3);
        getBinding().sosModeSb.setClickListener(new SettingClickListener(this, 6));
        getBinding().verticalSc.setOpenStatus(MMKVKeysKt.getMMKVBool("keyVibratorOpen", true));
        getBinding().verticalSc.setClickListener(new SettingClickListener(this, 7));
        FrameLayout languageFl = getBinding().languageFl;
        SettingClickListener clickListener4 = new SettingClickListener(this, 8);
        KtxKt.noDoubleClick(languageFl, clickListener4);
        FrameLayout rateUsFl = getBinding().rateUsFl;
        // Index 9 has no case of its own and falls to the listener's default branch, the store
        // page.
        SettingClickListener clickListener5 = new SettingClickListener(this, 9);
        KtxKt.noDoubleClick(rateUsFl, clickListener5);
    }

    @Override
    public final SettingsBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent. The root is later cast to FrameLayout, so the layout's root
        // must be one.
        View view = inflater.inflate(R.layout.fragment_setting, null, false);
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id = R.id.adNativeAv;
        ADNativeSmallView adNativeAv = (ADNativeSmallView) ViewBindings.findChildViewById(view, R.id.adNativeAv);
        if (adNativeAv != null) {
            id = R.id.defaultModeFl;
            FrameLayout defaultModeFl = (FrameLayout) ViewBindings.findChildViewById(view, R.id.defaultModeFl);
            if (defaultModeFl != null) {
                id = R.id.defaultModeSb;
                SingleChoiceButton defaultModeSb = (SingleChoiceButton) ViewBindings.findChildViewById(view,
                        R.id.defaultModeSb);
                if (defaultModeSb != null) {
                    id = R.id.discoModeFl;
                    FrameLayout discoModeFl = (FrameLayout) ViewBindings.findChildViewById(view, R.id.discoModeFl);
                    if (discoModeFl != null) {
                        id = R.id.discoModeSb;
                        SingleChoiceButton discoModeSb = (SingleChoiceButton) ViewBindings.findChildViewById(view,
                                R.id.discoModeSb);
                        if (discoModeSb != null) {
                            id = R.id.flashLightSc;
                            SwitchButton flashLightSc = (SwitchButton) ViewBindings.findChildViewById(view,
                                    R.id.flashLightSc);
                            if (flashLightSc != null) {
                                id = R.id.languageFl;
                                FrameLayout languageFl = (FrameLayout) ViewBindings.findChildViewById(view,
                                        R.id.languageFl);
                                if (languageFl != null) {
                                    id = R.id.rateUsFl;
                                    FrameLayout rateUsFl = (FrameLayout) ViewBindings.findChildViewById(view,
                                            R.id.rateUsFl);
                                    if (rateUsFl != null) {
                                        id = R.id.sosModeFl;
                                        FrameLayout sosModeFl = (FrameLayout) ViewBindings.findChildViewById(view,
                                                R.id.sosModeFl);
                                        if (sosModeFl != null) {
                                            id = R.id.sosModeSb;
                                            SingleChoiceButton sosModeSb = (SingleChoiceButton) ViewBindings.findChildViewById(view, R.id.sosModeSb);
                                            if (sosModeSb != null) {
                                                id = R.id.verticalSc;
                                                SwitchButton verticalSc = (SwitchButton) ViewBindings.findChildViewById(view, R.id.verticalSc);
                                                if (verticalSc != null) {
                                                    // Argument order must match the SettingsBinding
                                                    // constructor.
                                                    return new SettingsBinding((FrameLayout) view, adNativeAv,
                                                            defaultModeFl, defaultModeSb, discoModeFl, discoModeSb,
                                                            flashLightSc, languageFl, rateUsFl, sosModeFl, sosModeSb,
                                                            verticalSc);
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
        // id still holds the last ID attempted, so the message names the first child that was not
        // found. For example, if only defaultModeSb is missing, the message names
        // R.id.defaultModeSb.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void updateModeSelection() {
        // All three buttons are cleared before one is set, so exactly one stays selected.
        getBinding().defaultModeSb.setSelectStatus(false);
        getBinding().discoModeSb.setSelectStatus(false);
        getBinding().sosModeSb.setSelectStatus(false);
        TorchMode emptyMode = TorchMode.EMPTY;
        // With nothing stored, this reads 1 and the disco button is marked, although the
        // listener's default-mode actions store 0.
        int savedMode = MMKVKeysKt.getMMKVInt("keyFlashLightMode", 1);
        // Mode 1 selects disco, 2 selects SOS, anything else the default mode.
        ((savedMode == 1 ? getBinding().discoModeSb : (savedMode == 2 ? getBinding().sosModeSb : getBinding().defaultModeSb))).setSelectStatus(true);
    }

    @Override
    public final void onPageShown() {
        super.onPageShown();
        // The placement name settings_nat is requested on every showing of the page.
        getBinding().adNativeAv.showPlacement("settings_nat");
    }
}
