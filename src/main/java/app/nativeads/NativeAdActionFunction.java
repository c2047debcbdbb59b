/*
 * A one-argument function whose result depends on mode. Mode 0 reports whether a view is not a
 * LottieAnimationView. Modes 2 to 4 flip a view's selected state. Mode 5 applies remote-config
 * settings to a builder, and mode 6 builds a config key from an integer. Any other mode hands back
 * its string argument unchanged. Each case casts the argument to the type it expects, so a
 * mismatched argument throws ClassCastException.
 */
package app.nativeads;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.c2f.ad.view.BaseADNativeView;
import com.c2f.uninstall.UninstallActivity;
import com.c2f.utils.FirebaseRemoteConfigUtils;
import com.lambda.adlib.config.LambdaRemoteConfigUtils;
import kotlin.jvm.functions.Function1;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdActionFunction implements Function1 {
    // selects which of the callbacks below this instance performs
    public final int mode;

    public NativeAdActionFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: View view = (View) obj;
                int NO_VALUE = BaseADNativeView.NO_VALUE;
                Intrinsics.checkNotNullParameter(view, "it");
                if (view instanceof LottieAnimationView) {
                    // The boolean is autoboxed, so callers get Boolean.TRUE for any view that is
                    // not a Lottie animation, a plain ImageView for example.
                    return false;
                }
                return true;
            // Mode 1 returns Unit.INSTANCE; a null argument throws on unboxing.
            case 1: ((Boolean) obj).booleanValue();
                return unit;
            case 2: View view2 = (View) obj;
                int i2 = UninstallActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view2, "it");
                // This flips the state rather than setting it, so two calls on the same view
                // restore its first state.
                view2.setSelected(!view2.isSelected());
                return unit;
            case 3: View view3 = (View) obj;
                int i3 = UninstallActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view3, "it");
                view3.setSelected(!view3.isSelected());
                return unit;
            case 4: View view4 = (View) obj;
                int i4 = UninstallActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view4, "it");
                view4.setSelected(!view4.isSelected());
                return unit;
            case 5: FirebaseRemoteConfigSettings.Builder configSettings = (FirebaseRemoteConfigSettings.Builder) obj;
                // The result is whatever applyConfigSettings returns, not Unit.
                return FirebaseRemoteConfigUtils.applyConfigSettings(configSettings);
            case 6: Integer intValue = (Integer) obj;
                return LambdaRemoteConfigUtils.buildDxConfigKey(intValue);
            default: String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                return str;
        }
    }
}
