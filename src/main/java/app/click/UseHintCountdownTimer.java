package app.click;

import android.os.CountDownTimer;

import com.c2f.widget.UseHintDialog;

import ui.UseHintViewHolder;

/**
 * Five-second countdown that ticks each second. It shows the whole seconds left, then calls e()
 * and the dialog callback.
 */
public final class UseHintCountdownTimer extends CountDownTimer {
    public final UseHintViewHolder countdownView;
    public final UseHintDialog dialog;

    public UseHintCountdownTimer(UseHintViewHolder useHintViewHolder, UseHintDialog useHintDialog) {
        super(5000L, 1000L);
        this.countdownView = useHintViewHolder;
        this.dialog = useHintDialog;
    }

    @Override
    public final void onFinish() {
        UseHintDialog useHintDialog = this.dialog;
        useHintDialog.e();
        useHintDialog.callback.invoke();
    }

    @Override
    public final void onTick(long j) {
        // Integer division floors, so 4999 ms shows 4.
        this.countdownView.text.setText(String.valueOf(j / 1000));
    }
}
