package app.select;

import com.c2f.select.SelectActivity;
import com.c2f.utils.MMKVKeysKt;
import com.lxj.xpopup.core.BasePopupView;

import app.ads.AdManager;

import bus.EventDispatcher;

import catalog.SoundItem;

import core.Unit2;

import databinding.SelectBinding;

import events.SettingsSavedEvent;

import functions.BooleanFunction;

// Actions handed to showSoundAd, chosen by actionId.
public final class SelectCloseAction implements BooleanFunction {
    public final int actionId;
    public final SelectActivity activity;

    public SelectCloseAction(SelectActivity selectActivity, int actionId) {
        this.actionId = actionId;
        this.activity = selectActivity;
    }

    @Override
    public final Object invoke() {
        Unit2 unit = Unit2.INSTANCE;
        SelectActivity selectActivity = this.activity;
        // The actionId values match those passed in by SelectSettingsListener and by this class
        // itself.
        switch (this.actionId) {
            case 0: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                AdManager adManager = AdManager.INSTANCE;
                BasePopupView basePopupView = AdManager.popupView;
                // go back only when there is no popup or its status is 3
                if (basePopupView == null || basePopupView.f == 3) {
                    selectActivity.trackPageClick("back");
                    // After the ad, action 1 closes the screen.
                    selectActivity.showSoundAd(new SelectCloseAction(selectActivity, 1));
                }
                return unit;
            }
            case 1: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                selectActivity.finish();
                return unit;
            }
            case 2: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                selectActivity.finish();
                return unit;
            }
            default: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                // Switch states, volume, duration and sound are saved before the event is posted,
                // so listeners see the new values.
                MMKVKeysKt.putMMKVBool("keySoundOpen", ((SelectBinding) selectActivity.getBinding()).soundSwitch.isOpen);
                MMKVKeysKt.putMMKVFloat("keySoundVolume", ((SelectBinding) selectActivity.getBinding()).volumeSlider.getCurProgress());
                MMKVKeysKt.putMMKVInt("keySoundDuration", selectActivity.durationMs);
                SoundItem soundItem = selectActivity.currentSound;
                // With no sound selected, id 0 is stored.
                MMKVKeysKt.putMMKVInt("keySoundId", soundItem != null ? soundItem.id : 0);
                MMKVKeysKt.putMMKVBool("keyFlashLight", ((SelectBinding) selectActivity.getBinding()).flashSwitch.isOpen);
                MMKVKeysKt.putMMKVBool("keyVibratorOpen", ((SelectBinding) selectActivity.getBinding()).vibrateSwitch.isOpen);
                EventDispatcher.getInstance().post(new SettingsSavedEvent());
                // The screen closes only after saving and posting.
                selectActivity.finish();
                return unit;
            }
        }
    }
}
