package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import state.BundleProvider;

/**
 * Supplies a saved-state bundle from the target chosen by {@code a}.
 */
public final class d_2 implements BundleProvider {
    public final int a;
    public final Object b;

    public d_2(Object o, int i) {
        a = i;
        b = o;
    }

    @Override
    public final Bundle saveState() {
        // Any selector other than 0 or 1 needs b to be a FragmentManager. Case order in the switch
        // does not matter.
        switch (this.a) {
            default: {
                return ((FragmentManager)this.b).X();
            }
            case 0: {
                return ComponentActivity.a((ComponentActivity)this.b);
            }
            case 1: {
                return FragmentActivity.d((FragmentActivity)this.b);
            }
        }
    }
}
