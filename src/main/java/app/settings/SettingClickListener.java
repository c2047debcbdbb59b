/*
 * One Function1 class serves as every click handler on the settings screen, and the index given at
 * construction picks the action in invoke. Indices 0 and 7 flip the flashlight and vibration
 * switches and save the new state in MMKV. Indices 1 to 6 store flashlight mode 0, 1 or 2 and
 * refresh the mode buttons through the fragment's updateModeSelection. Index 8 opens the language
 * screen, and any other index opens the store page. The argument is a Boolean for switch and
 * choice-button listeners and a View for frame-layout taps, matching how
 * SettingsFragment.initViews wires them. Every branch returns Unit.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.alarm.TorchMode;

import kotlin.jvm.functions.Function1;

import com.c2f.language.LanguageActivity;
import com.c2f.utils.ShareUtils;
import com.c2f.utils.MMKVKeysKt;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements Function1 {
    /**
     * SettingsFragment passes 0 to 9. Any value above 8 takes the default branch.
     */
    public final int index;
    public final SettingsFragment fragment;

    public SettingClickListener(SettingsFragment settingsFragment, int key) {
        this.index = key;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0 -> {
                // The switch is set to the opposite of the received value, and that same negated
                // value is saved, so a true argument leaves the flashlight switch off.
                boolean checked = ((Boolean) obj).booleanValue();
                int defaultIndex = SettingsFragment.defaultIndex;
                this.fragment.getBinding().flashLightSc.setOpenStatus(!checked);
                MMKVKeysKt.putMMKVBool("keyFlashLight", !checked);
                return unit;
            }
            case 1 -> {
                View view = (View) obj;
                int defaultIndex = SettingsFragment.defaultIndex;
                // Throws if the tapped View is null, before anything is stored.
                Intrinsics.checkNotNullParameter(view, "it");
                SettingsFragment settingsFragment = this.fragment;
                TorchMode emptyMode = TorchMode.EMPTY;
                // Mode 0 is neither 1 nor 2, so updateModeSelection marks the default-mode button.
                MMKVKeysKt.putMMKVInt("keyFlashLightMode", 0);
                settingsFragment.updateModeSelection();
                return unit;

            }
            case 2 -> {
                boolean checked = ((Boolean) obj).booleanValue();
                int defaultIndex = SettingsFragment.defaultIndex;
                // Only a false argument stores the mode. A true argument leaves the saved mode and
                // the buttons as they are.
                if (!checked) {
                    SettingsFragment settingsFragment = this.fragment;
                    TorchMode emptyMode = TorchMode.EMPTY;
                    MMKVKeysKt.putMMKVInt("keyFlashLightMode", 0);
                    settingsFragment.updateModeSelection();
                }
                return unit;
            }
            case 3 -> {
                View view = (View) obj;
                int defaultIndex = SettingsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(view, "it");
                SettingsFragment settingsFragment = this.fragment;
                TorchMode emptyMode = TorchMode.EMPTY;
                // Mode 1 makes updateModeSelection mark the disco button.
                MMKVKeysKt.putMMKVInt("keyFlashLightMode", 1);
                settingsFragment.updateModeSelection();
                return unit;
            }
            case 4 -> {
                boolean checked = ((Boolean) obj).booleanValue();
                int defaultIndex = SettingsFragment.defaultIndex;
                if (!checked) {
                    SettingsFragment settingsFragment = this.fragment;
                    TorchMode emptyMode = TorchMode.EMPTY;
                    MMKVKeysKt.putMMKVInt("keyFlashLightMode", 1);
                    settingsFragment.updateModeSelection();
                }
                return unit;
            }
            case 5 -> {
                View view = (View) obj;
                int defaultIndex = SettingsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(view, "it");
                SettingsFragment settingsFragment = this.fragment;
                TorchMode emptyMode = TorchMode.EMPTY;
                // Mode 2 makes updateModeSelection mark the SOS button.
                MMKVKeysKt.putMMKVInt("keyFlashLightMode", 2);
                settingsFragment.updateModeSelection();
                return unit;
            }
            case 6 -> {
                boolean checked = ((Boolean) obj).booleanValue();
                int defaultIndex = SettingsFragment.defaultIndex;
                if (!checked) {
                    SettingsFragment settingsFragment = this.fragment;
                    TorchMode emptyMode = TorchMode.EMPTY;
                    MMKVKeysKt.putMMKVInt("keyFlashLightMode", 2);
                    settingsFragment.updateModeSelection();
                }
                return unit;
            }
            case 7 -> {
                boolean checked = ((Boolean) obj).booleanValue();
                int defaultIndex = SettingsFragment.defaultIndex;
                // The same negation as the flashlight switch, saved under the vibration key that
                // initViews reads with a default of true.
                this.fragment.getBinding().verticalSc.setOpenStatus(!checked);
                MMKVKeysKt.putMMKVBool("keyVibratorOpen", !checked);
                return unit;
            }
            case 8 -> {
                View view = (View) obj;
                int defaultIndex = SettingsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(view, "it");
                int defaultFrom = LanguageActivity.DEFAULT_FROM;
                // requireContext throws if the fragment is not attached, so a tap after detachment
                // ends in an exception rather than a silent no-op.
                Context appContext = this.fragment.requireContext();
                Intent intent = new Intent(appContext, LanguageActivity.class);
                // The language screen receives keyFrom 2 and a null cat extra.
                intent.putExtra("keyFrom", 2);
                intent.putExtra("cat", (String) null);
                appContext.startActivity(intent);
                return unit;
            }
            default -> {
                View view = (View) obj;
                int defaultIndex = SettingsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(view, "it");
                // Reached by index 9, the rate-us row, and by any other index not matched above.
                ShareUtils.INSTANCE.startMarketIntent(this.fragment.getAppContext());
                return unit;
            }
        }
    }
}
