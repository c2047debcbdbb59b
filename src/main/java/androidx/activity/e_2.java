package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import contextaware.ContextAvailableListener;

/**
 * Forwards the context-available callback to the activity; {@code a} selects the handler.
 */
public final class e_2 implements ContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    /**
     * Only a FragmentActivity is accepted, so the cast back in default always holds.
     */
    public e_2(FragmentActivity activity, int i) {
        a = i;
        b = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        switch (this.a) {
            default: {
                FragmentActivity.c((FragmentActivity)this.b);
                return;
            }
            case 0: {
                ComponentActivity.b(this.b);
                return;
            }
        }
    }
}
