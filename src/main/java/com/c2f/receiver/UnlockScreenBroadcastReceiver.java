/*
 * Tracks keyguard state on screen broadcasts and drives the lock-screen widget and the recall
 * flow. Every broadcast first refreshes the static screenLocked flag, which RecallReceiver reads.
 * Screen off or screen on while locked then starts the lockscreen widget with false or true. User
 * present closes the widget and sends a recall broadcast limited to this package and tagged type
 * unlock.
 */
package com.c2f.receiver;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.language.tasks.ActivityLauncher;

import com.c2f.widget.LockscreenWidget;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockScreenBroadcastReceiver extends BroadcastReceiver {
    /**
     * Written on every broadcast this receiver gets, even one with an unhandled action.
     */
    public static boolean screenLocked;

    @Override
    public final void onReceive(Context context, Intent intent) {
        KeyguardManager keyguardManager;
        // A null context or a non-keyguard service leaves keyguardManager null, and the flag then
        // reads false.
        Object systemService = context != null ? context.getSystemService(Context.KEYGUARD_SERVICE) : null;
        boolean z = true;
        if (systemService instanceof KeyguardManager) {
            keyguardManager = (KeyguardManager) systemService;
        } else {
            keyguardManager = null;
        }
        if (keyguardManager == null || !keyguardManager.isKeyguardLocked()) {
            z = false;
        }
        screenLocked = z;
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The hash cases only pre-filter; each equals check confirms the action, and a
            // mismatch returns without doing anything.
            switch (action.hashCode()) {
                case -2128145023:
                    if (action.equals("android.intent.action.SCREEN_OFF") && screenLocked) {
                        boolean z2 = LockscreenWidget.isShown;
                        Application app = Utils.getApp();
                        Intrinsics.checkNotNullExpressionValue(app, "getApp(...)");
                        ActivityLauncher.startLockscreenWidget(app, false);
                        return;
                    }
                    return;
                case -1454123155:
                    if (action.equals("android.intent.action.SCREEN_ON") && screenLocked) {
                        boolean z3 = LockscreenWidget.isShown;
                        Application app2 = Utils.getApp();
                        Intrinsics.checkNotNullExpressionValue(app2, "getApp(...)");
                        // Screen on while locked passes true, while screen off passes false; both
                        // start the widget from the application context.
                        ActivityLauncher.startLockscreenWidget(app2, true);
                        return;
                    }
                    return;
                case 823795052:
                    if (action.equals("android.intent.action.USER_PRESENT")) {
                        ActivityUtils.finishActivity(LockscreenWidget.class);
                        // an unlocked phone is when a recall notification may be shown
                        context.sendBroadcast(new Intent("recall").setPackage(context.getPackageName()).putExtra("type", "unlock"));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
