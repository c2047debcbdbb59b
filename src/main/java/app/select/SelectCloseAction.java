/*
 * Runs the follow-up step of the sound selection screen after an ad, as a Function0 whose invoke
 * picks a branch by actionId and always returns Unit. Id 0 starts a back press, which shows the
 * sound ad and chains an instance with id 1. Ids 1 and 2 just finish the activity. Every other id
 * saves the screen's settings to MMKV, posts a SoundChangedEvent and finishes.
 */
package app.select;

import com.c2f.select.SelectActivity;
import com.c2f.utils.MMKVKeysKt;
import com.lxj.xpopup.core.BasePopupView;

import app.ads.AdManager;

import org.greenrobot.eventbus.EventBus;

import sounds.SoundItem;

import kotlin.Unit;


import event.SoundChangedEvent;

import kotlin.jvm.functions.Function0;

// Actions handed to showSoundAd, chosen by actionId.
public final class SelectCloseAction implements Function0 {
    public final int actionId;
    public final SelectActivity activity;

    public SelectCloseAction(SelectActivity selectActivity, int actionId) {
        this.actionId = actionId;
        this.activity = selectActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SelectActivity selectActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                AdManager adManager = AdManager.INSTANCE;
                BasePopupView basePopupView = AdManager.popupView;
                // go back only when there is no popup or its status is 3
                if (basePopupView == null || basePopupView.isDismiss()) {
                    // The click is tracked and the ad shown only when no AdManager popup is up, so
                    // a back press while one is visible does nothing.
                    selectActivity.trackPageClick("back");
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
                // Reached with id 3 from the apply button; the values are read straight from the
                // screen's switches, volume bar and fields.
                MMKVKeysKt.putMMKVBool("keySoundOpen", selectActivity.getBinding().soundSc.isOpen());
                MMKVKeysKt.putMMKVFloat("keySoundVolume", selectActivity.getBinding().progressPv.getCurProgress());
                MMKVKeysKt.putMMKVInt("keySoundDuration", selectActivity.durationMs);
                SoundItem soundItem = selectActivity.currentSound;
                // A missing sound is stored as id 0.
                MMKVKeysKt.putMMKVInt("keySoundId", soundItem != null ? soundItem.id : 0);
                MMKVKeysKt.putMMKVBool("keyFlashLight", selectActivity.getBinding().flashLightSc.isOpen());
                MMKVKeysKt.putMMKVBool("keyVibratorOpen", selectActivity.getBinding().verticalSc.isOpen());
                // Posted only after every value is written, and finish comes last.
                EventBus.getDefault().post(new SoundChangedEvent());
                selectActivity.finish();
                return unit;
            }
        }
    }
}
