package app.click;

import android.os.CountDownTimer;

import com.c2f.widget.UseHintDialog;

import com.findmyphone.antitheft.databinding.UseHintBinding;

/**
 * Five-second countdown that ticks each second. It shows the whole seconds left, then dismisses
 * the dialog and calls its callback.
 */
public final class UseHintCountdownTimer extends CountDownTimer {
    public final UseHintBinding countdownView;
    public final UseHintDialog dialog;

    public UseHintCountdownTimer(UseHintBinding useHintViewHolder, UseHintDialog useHintDialog) {
        super(5000L, 1000L);
        this.countdownView = useHintViewHolder;
        this.dialog = useHintDialog;
    }

    @Override
    public final void onFinish() {
        UseHintDialog useHintDialog = this.dialog;
        useHintDialog.dismiss();
        useHintDialog.callback.invoke();
    }

    @Override
    public final void onTick(long j) {
        // Integer division floors, so 4999 ms shows 4.
        this.countdownView.tvCount.setText(String.valueOf(j / 1000));
    }
}
