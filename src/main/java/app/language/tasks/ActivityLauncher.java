package app.language.tasks;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.click.NotificationLaunchJobKt;

import com.c2f.main.MainActivity;
import com.c2f.utils.CommonUtil;
import com.c2f.utils.LogUtil;
import com.c2f.utils.NotificationUtil;
import com.c2f.utils.PowerUtils;
import com.c2f.widget.LockscreenWidget;
import com.c2f.widget.VpnDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import notifications.NotificationHelper;

public final class ActivityLauncher {
    public int kind;

    public ActivityLauncher(int i) {
        kind = i;
    }

    public static Intent createMainIntent(Context context, String str) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("cat", str);
        return intent;
    }

    /**
     * A name already shaped "lib*.so" passes through, so "libfoo.so" never becomes
     * "liblibfoo.so.so"; a bare "foo" maps to "libfoo.so" on Android.
     */
    public static String getLibraryFileName(String str) {
        if (str.startsWith("lib") && str.endsWith(".so")) {
            return str;
        }
        return System.mapLibraryName(str);
    }

    /**
     * With no active VPN the listener gets FALSE at once and no dialog appears; otherwise the
     * listener is handed to the dialog.
     */
    public static void showVpnDialog(Context context, Function1<? super Boolean, Unit> adCloseListener) {
        long j = CommonUtil.INSTANCE.isVpnActive(context) ? 1L : 0L;
        if (j == 0) {
            adCloseListener.invoke(Boolean.FALSE);
            return;
        }
        PopupInfo adRequestConfig = new PopupInfo();
        adRequestConfig.popupPosition = PopupPosition.Bottom;
        adRequestConfig.isDismissOnBackPressed = Boolean.FALSE;
        adRequestConfig.isDismissOnTouchOutside = Boolean.FALSE;
        adRequestConfig.xPopupCallback = new SimpleCallback();
        BasePopupView view = new VpnDialog(context, adCloseListener);
        view.popupInfo = adRequestConfig;
        view.show();
    }

    public static void startLockscreenWidget(Application application, boolean z) {
        if (!NotificationUtil.INSTANCE.notificationsEnabled(application) || LockscreenWidget.isShown) {
            return;
        }
        // Rate limit: a call within 3000 ms of the last show only logs the elapsed time and
        // returns.
        if (System.currentTimeMillis() - LockscreenWidget.lastShownTime < 3000) {
            long currentTimeMillis = System.currentTimeMillis();
            long j = LockscreenWidget.lastShownTime;
            LogUtil logUtil = LogUtil.INSTANCE;
            logUtil.d("LockscreenWidget", "太频繁了:" + (currentTimeMillis - j));
            return;
        }
        NotificationHelper.show(application, 769);
        LogUtil.INSTANCE.d("LockscreenWidget", "start");
        if (!z) {
            PowerUtils powerUtils = PowerUtils.INSTANCE;
            powerUtils.wake(application);
        }
        // The timestamp is stored before launching, so a second call within the window is rejected
        // even if this launch throws.
        LockscreenWidget.lastShownTime = System.currentTimeMillis();
        LockscreenWidget.isShown = false;
        Intent intent = new Intent(application, LockscreenWidget.class);
        intent.setFlags(268435456);
        ActivityUtils.startActivity(intent);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> NotificationLaunchJobKt.notificationLaunchJob(application, LockscreenWidget.class, continuation));
    }

    public static final boolean isMainThread() {
        // A thread without a looper gets null from myLooper, so it counts as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public final void startMainActivity(Context context, String str) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("cat", str);
        context.startActivity(intent);
    }

    public ActivityLauncher(int i, int i1) {
        // kinds 1 to 6 are kept, any other value becomes kind 0
        this(i >= 1 && i <= 6 ? i : 0);
    }

    public ActivityLauncher(int i, Object obj) {
        kind = i;
    }
}
