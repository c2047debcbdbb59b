/*
 * Packs ten small callbacks behind one Function1, with selector choosing the branch and target
 * holding the object it acts on. The branches tear down a native ad view, finish or advance an
 * activity, fill a notification builder for the clap alert, dismiss popups, pass a button's state
 * to its click listener, and format strings. Every branch returns Unit except selector 8 and the
 * default, which return strings.
 */
package app.nativeads;

import android.app.Activity;
import android.content.Context;

import com.c2f.ad.view.BaseADNativeView;
import com.c2f.home.HowToUseActivity;
import com.c2f.splash.SplashActivity;
import com.c2f.widget.ActivateDialog;
import com.c2f.widget.NatAdDialog;
import com.c2f.widget.SingleChoiceButton;
import com.c2f.widget.SwitchButton;
import com.findmyphone.antitheft.R;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.jvm.functions.Function1;
import notifications.NotificationBuilder;
import kotlin.Unit;

public final class ViewActionHandler implements Function1 {
    public final int selector;
    public final Object target;

    public ViewActionHandler(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.selector;
        Object obj2 = this.target;
        // the selector picks which of the bundled callbacks runs
        switch (i) {
            case 0: {
                BaseADNativeView adView = (BaseADNativeView) obj2;
                // The ad layout is removed explicitly, then any remaining children; after that the
                // listener's delegate and the view's showing callback are cleared.
                adView.removeView(adView.getAdLayout());
                adView.removeAllViews();
                AdapterCloseListener adListen = adView.getAdListen();
                if (adListen != null) {
                    adListen.delegate = null;
                }
                adView.setShowingCallback(null);
                return unit;
            }
            case 1: {
                Activity activity = (HowToUseActivity) obj2;
                activity.finish();
                return unit;
            }
            case 2: {
                SplashActivity activity = (SplashActivity) obj2;
                activity.startCountDown();
                return unit;
            }
            case 3: {
                Context context = (Context) obj2;
                // Here the argument is the builder to fill, while target supplies the Context used
                // to load the title string.
                NotificationBuilder builder = (NotificationBuilder) obj;
                builder.channelId = "channelId-01";
                builder.notificationId = 211;
                builder.title = context.getString(R.string.notification_title_clap_1);
                builder.iconRes = R.drawable.ic_noti_switch;
                builder.requestCode = 105;
                builder.ongoing = false;
                builder.tag = "clap";
                return unit;
            }
            case 4: {
                BasePopupView popupView = (ActivateDialog) obj2;
                popupView.dismiss();
                return unit;
            }
            case 5: {
                BasePopupView popupView = (NatAdDialog) obj2;
                popupView.dismiss();
                return unit;
            }
            case 6: {
                SingleChoiceButton button = (SingleChoiceButton) obj2;
                Function1 clickListener = button.clickListener;
                if (clickListener != null) {
                    // The button's current state is passed on: its selection here, and its open
                    // flag for the switch below.
                    clickListener.invoke(button.selected);
                }
                return unit;
            }
            case 7: {
                SwitchButton button = (SwitchButton) obj2;
                Function1 clickListener = button.clickListener;
                if (clickListener != null) {
                    clickListener.invoke(button.open);
                }
                return unit;
            }
            case 8:
                // Formats one collection element, printing a placeholder instead of the element
                // when the element is the collection itself.
                return obj == obj2 ? "(this Collection)" : String.valueOf(obj);
            default: {
                // Target must be a String and is used as a prefix for the argument line.
                String line = (String) obj;
                return (String) obj2 + line;
            }
        }
    }
}
