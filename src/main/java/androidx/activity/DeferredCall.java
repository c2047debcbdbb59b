/*
 * Wraps one of several short actions in a no-argument Kotlin function so a caller can run it
 * later. The int given to the constructor picks the action, and the stored object is the receiver
 * that action works on. Each branch of invoke casts target to the type it needs, so the pair
 * passed to the constructor must match or the cast throws ClassCastException.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.c2f.guide.GuideActivity;
import com.c2f.language.LanguageActivity;
import com.c2f.utils.CommonUtil;
import com.c2f.widget.NatAdDialog;
import com.c2f.widget.VpnDialog;
import com.findmyphone.antitheft.R;
import com.lambda.adlib.mediation.LambdaAdFactory;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import network.NetworkCheckActivity;
import app.notification.ForegroundNotificationService;
import app.notification.NotificationActionReceiver;

/**
 * Evaluates one of several deferred calls; {@code kind} selects the call and {@code target} is its target.
 */
public final class DeferredCall implements Function0 {
    /**
     * Fixed at construction and read only by invoke, where it picks the branch.
     */
    public final int kind;
    public final Object target;

    public DeferredCall(Object o, int i) {
        kind = i;
        target = o;
    }

    /**
     * What this returns depends on the branch: a Boolean for 5, a new receiver for 3, null for 0,
     * the result of provide for default, and Unit for the rest.
     */
    @Override
    public final Object invoke() {
        final Unit instance = Unit.INSTANCE;
        // Selectors other than 0 to 5 reach default, which needs target to be a LambdaAdFactory.
        switch (this.kind) {
            case 5: {
                final View view = (VpnDialog)this.target;
                final Context context = view.getContext();
                // Yields true only when no VPN is reported active for the dialog's context.
                return !CommonUtil.INSTANCE.isVpnActive(context);
            }
            case 4: {
                final BasePopupView popupView = (NatAdDialog)this.target;
                popupView.dismiss();
                return instance;
            }
            case 3: {
                return new NotificationActionReceiver((ForegroundNotificationService)this.target);
            }
            case 2: {
                final LanguageActivity languageActivity = (LanguageActivity)this.target;
                // The "cat" extra is passed on to the next screen; when the launching intent lacks
                // it, getStringExtra gives null and null is put.
                final String stringExtra = languageActivity.getIntent().getStringExtra("cat");
                final Intent intent = new Intent(languageActivity, GuideActivity.class);
                intent.putExtra("cat", stringExtra);
                languageActivity.startActivity(intent);
                // Finishing after startActivity takes this screen off the back stack, so Back from
                // the next screen does not return here.
                languageActivity.finish();
                return instance;
            }
            case 1: {
                Toast.makeText((NetworkCheckActivity)this.target, R.string.network_hint, 0).show();
                return instance;
            }
            case 0: {
                ((ComponentActivity)this.target).reportFullyDrawn();
                return null;
            }
            default: {
                return LambdaAdFactory.provide((LambdaAdFactory)this.target);
            }
        }
    }
}
