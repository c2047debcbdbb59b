/*
 * Handles the controls of the sound selection screen as a Function1 whose invoke picks a branch by
 * actionId, casts its argument to the type that branch expects and always returns Unit. The
 * branches change SelectActivity state directly: volume, play state, duration, current sound and
 * the open status of three switches. The apply and back branches show the sound ad and hand over a
 * SelectCloseAction to run afterwards, id 3 to save and close, id 2 to close without saving.
 */
package app.select;

import app.ads.AdManager;

import sounds.SoundItem;
import sounds.SoundList;

import com.c2f.select.SelectActivity;
import com.findmyphone.antitheft.R;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import player.PlayerState;
import player.SoundPlayer;

import java.util.Iterator;

// Callbacks of the sound selection screen, chosen by actionId.
public final class SelectSettingsListener implements Function1 {
    public final int actionId;
    public final SelectActivity activity;

    public SelectSettingsListener(SelectActivity selectActivity, int actionId) {
        this.actionId = actionId;
        this.activity = selectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SelectActivity selectActivity = this.activity;
        // Only the back branch sets this flag.
        int popupShowing = 0;
        switch (this.actionId) {
            case 0: {
                // The volume is always kept in initialVolume, but reaches the MediaPlayer only in
                // the Prepare, Pause and Play states.
                float volume = ((Float) obj).floatValue();
                selectActivity.initialVolume = volume;
                SoundPlayer soundPlayer = selectActivity.soundPlayer;
                if (soundPlayer.state == PlayerState.Prepare || soundPlayer.state == PlayerState.Pause || soundPlayer.state == PlayerState.Play) {
                    soundPlayer.mediaPlayer.setVolume(volume, volume);
                }
                return unit;
            }
            case 1: {
                boolean checked = ((Boolean) obj).booleanValue();
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                // The switch is set to the opposite of the value passed, so true leaves it closed
                // and false opens it; cases 8 and 10 do the same for the sound and flashlight
                // switches.
                selectActivity.getBinding().verticalSc.setOpenStatus(!checked);
                return unit;
            }
            case 2: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                // SelectCloseAction id 3 falls through to its default branch, which stores the
                // settings before finishing.
                selectActivity.trackPageClick("apply");
                selectActivity.showSoundAd(new SelectCloseAction(selectActivity, 3));
                return unit;
            }
            case 3: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                SoundPlayer soundPlayer = selectActivity.soundPlayer;
                // Toggles playback: any state other than Play starts it, and the icon and label
                // then show the action a next tap would take.
                if (soundPlayer.state != PlayerState.Play) {
                    soundPlayer.play();
                    selectActivity.getBinding().controlIv.setImageResource(R.drawable.ic_pause);
                    String string = selectActivity.getString(R.string.pause);
                    selectActivity.getBinding().playText.setText(string);
                } else {
                    soundPlayer.pause();
                    selectActivity.getBinding().controlIv.setImageResource(R.drawable.ic_play);
                    String string = selectActivity.getString(R.string.play);
                    selectActivity.getBinding().playText.setText(string);
                }
                return unit;
            }
            case 4: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                // Cases 4 to 7 map tabs 0 to 3 to 15, 30, 60 and 120 seconds; durationMs is the
                // value the apply action saves.
                selectActivity.durationMs = 15000;
                selectActivity.highlightTab(0);
                return unit;
            }
            case 5: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                selectActivity.durationMs = 30000;
                selectActivity.highlightTab(1);
                return unit;
            }
            case 6: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                selectActivity.durationMs = 60000;
                selectActivity.highlightTab(2);
                return unit;
            }
            case 7: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                selectActivity.durationMs = 120000;
                selectActivity.highlightTab(3);
                return unit;
            }
            case 8: {
                boolean checked = ((Boolean) obj).booleanValue();
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                selectActivity.getBinding().soundSc.setOpenStatus(!checked);
                return unit;
            }
            case 9: {
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                AdManager adManager = AdManager.INSTANCE;
                BasePopupView basePopupView = AdManager.popupView;
                if ((basePopupView != null && !basePopupView.isDismiss() ? 1 : 0) == 1) {
                    popupShowing = 1;
                }
                // A back press is ignored while an AdManager popup is still showing; otherwise id
                // 2 closes without saving anything.
                if (popupShowing == 0) {
                    selectActivity.trackPageClick("back");
                    selectActivity.showSoundAd(new SelectCloseAction(selectActivity, 2));
                }
                return unit;
            }
            case 10: {
                boolean checked = ((Boolean) obj).booleanValue();
                int defaultIndex = SelectActivity.DEFAULT_INDEX;
                selectActivity.getBinding().flashLightSc.setOpenStatus(!checked);
                return unit;
            }
            default: {
                // The argument is a sound id; playback is paused first so the old sound stops
                // before the selection changes.
                int soundId = ((Integer) obj).intValue();
                SoundPlayer soundPlayer = selectActivity.soundPlayer;
                if (soundPlayer.state == PlayerState.Play) {
                    soundPlayer.pause();
                    selectActivity.getBinding().controlIv.setImageResource(R.drawable.ic_play);
                    String string = selectActivity.getString(R.string.play);
                    selectActivity.getBinding().playText.setText(string);
                }
                // Linear search for the first SoundList entry with that id; if none matches, found
                // ends as null, currentSound is cleared, and a later save writes id 0.
                Iterator it = SoundList.sounds.iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (((SoundItem) found).id == soundId) {
                        break;
                    }
                }
                selectActivity.currentSound = (SoundItem) found;
                selectActivity.updateSoundInfo();
                selectActivity.trackPageClick("switch_sound");
                return unit;
            }
        }
    }
}
