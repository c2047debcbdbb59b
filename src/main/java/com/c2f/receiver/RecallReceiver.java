/*
 * Handles the recall broadcast by deciding whether to post a random reminder notification, and
 * logs each decision as a notiHeartbeat event. The gates run in order: screen locked,
 * notifications disabled, any started activity counted, a notification shown within the last hour,
 * or one clicked within the last hour. The first gate that matches ends handling and logs its
 * reason. On success it picks a random title index, posts the notification with the title,
 * description and icon arrays, logs notiView, and stores the show time in seconds for the next
 * recall's hour gate.
 */
package com.c2f.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdManager;
import app.analytics.EventTracker;

import com.c2f.utils.MMKVKeysKt;
import com.c2f.utils.NotificationUtil;
import com.findmyphone.antitheft.R;

import kotlin.random.Random;


import notify.RecallNotification;
import notify.NotificationContent;

import kotlin.jvm.internal.Intrinsics;

public final class RecallReceiver extends BroadcastReceiver {
    public static final int zeroCode = 0;
    /**
     * An instance field, so the 10 second throttle only spans broadcasts delivered to the same
     * receiver instance; its start value of 0 lets the first recall through.
     */
    public long lastRecallTime;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null) {
            Log.d("RecallReceiver", "onReceive");
            String action = intent != null ? intent.getAction() : null;
            // The hash comparison only screens cheaply; equals makes the decision, so a different
            // action with the same hash is still rejected.
            if (action != null && action.hashCode() == -934922479 && action.equals("recall")) {
                long currentTimeMillis = System.currentTimeMillis();
                // ignore recalls arriving within 10 seconds of the previous one
                if (currentTimeMillis - this.lastRecallTime >= 10000) {
                    this.lastRecallTime = currentTimeMillis;
                    // Static flag set by UnlockScreenBroadcastReceiver on each screen broadcast it
                    // receives; true means the keyguard was locked at that moment.
                    if (UnlockScreenBroadcastReceiver.screenLocked) {
                        Bundle bundle = new Bundle();
                        bundle.putString("result", "screen_locked");
                        bundle.putString("type", intent.getStringExtra("type"));
                        EventTracker.logEvent("notiHeartbeat", bundle);
                        return;
                    } else if (!NotificationUtil.INSTANCE.notificationsEnabled(context)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("result", "notifications_disabled");
                        bundle.putString("type", intent.getStringExtra("type"));
                        EventTracker.logEvent("notiHeartbeat", bundle);
                        return;
                    } else if (AdManager.startedCount > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("result", "not_in_background");
                        bundle.putString("type", intent.getStringExtra("type"));
                        EventTracker.logEvent("notiHeartbeat", bundle);
                        return;
                    } else {
                        // Both stored times are seconds since the epoch, and they default to 0, so
                        // a fresh install passes both gates. Example: a notification shown at 1000
                        // with now at 4000 gives 3000, which is under 3600, so it is skipped; at
                        // 4600 the gap is 3600 and it passes.
                        long currentTimeMillis2 = System.currentTimeMillis() / 1000;
                        long mMKVLong = MMKVKeysKt.getMMKVLong("keyLastShowTimestampInSec", 0L);
                        long mMKVLong2 = MMKVKeysKt.getMMKVLong("keyLastClickTimestampInSec", 0L);
                        if (currentTimeMillis2 - mMKVLong < 3600L) {
                            Bundle bundle = new Bundle();
                            bundle.putString("result", "show_interval_in_sec");
                            bundle.putString("type", intent.getStringExtra("type"));
                            EventTracker.logEvent("notiHeartbeat", bundle);
                            return;
                        } else if (currentTimeMillis2 - mMKVLong2 < 3600L) {
                            Bundle bundle = new Bundle();
                            bundle.putString("result", "click_interval_in_sec");
                            bundle.putString("type", intent.getStringExtra("type"));
                            EventTracker.logEvent("notiHeartbeat", bundle);
                            return;
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("result", "success");
                            bundle.putString("type", intent.getStringExtra("type"));
                            EventTracker.logEvent("notiHeartbeat", bundle);
                            String[] stringArray = context.getResources().getStringArray(R.array.notification_title);
                            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                            String[] stringArray2 = context.getResources().getStringArray(R.array.notification_des);
                            Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");
                            // The index runs from 0 to one less than the title count and is logged
                            // as idx; an empty title array would make nextInt throw.
                            int nextInt = Random.Default.nextInt(stringArray.length);
                            Integer[] numArr = {Integer.valueOf(R.drawable.notification_1), Integer.valueOf(R.drawable.notification_2), Integer.valueOf(R.drawable.notification_3), Integer.valueOf(R.drawable.notification_4), Integer.valueOf(R.drawable.notification_5)};
                            RecallNotification.show(context, new NotificationContent(stringArray, nextInt, stringArray2, numArr));
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("cat", "static");
                            bundle2.putString("idx", String.valueOf(nextInt));
                            EventTracker.logEvent("notiView", bundle2);
                            // The time is written after posting, so this notification starts the
                            // one-hour show gate from now.
                            MMKVKeysKt.putMMKVLong("keyLastShowTimestampInSec", System.currentTimeMillis() / 1000);
                        }
                    }
                }
            }
        }
    }
}
