package app.startup;

import a9.g_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;

import com.c2f.MainApplication;
import com.c2f.notification.MyFirebaseMessageService;
import com.c2f.receiver.RecallReceiver;
import com.c2f.receiver.UnlockScreenBroadcastReceiver;
import com.c2f.utils.FirebaseRemoteConfigUtils;
import com.c2f.utils.MMKVKeysKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.clap.home.IndexedProvider;
import app.notification.ForegroundNotificationService;
import notification.NotificationIdleHandler;

import f.e_2;

import fc.d_2;

import tb.h_2;

import w7.l_2;
import w7.p_2;
import w7.s_2;
import w7.t_2;

import x8.c_2;

import com.lambda.adlib.admob.AdmobRequest;

/**
 * Runs its startup work the first time the owning looper's queue goes idle.
 */
public final class IdleStartupHandler implements MessageQueue.IdleHandler {

    public final MainApplication application;

    public IdleStartupHandler(MainApplication application) {
        this.application = application;
    }

    @Override
	public final boolean queueIdle() {
        MainApplication application = this.application;
        MainApplication instance = MainApplication.instance;

		g_2.f(application);

        FirebaseRemoteConfigUtils.INSTANCE.fetchAndActivate();
			
        Context context = application;
        c_2.g(context, "context");
        FirebaseAnalytics.getInstance(context);

        h_2 controllerUnlock = c_2.l(new IndexedProvider(5));
            
        h_2 controllerRecall = e_2.n(6);

        UnlockScreenBroadcastReceiver receiver = (UnlockScreenBroadcastReceiver) controllerUnlock.a();
        // prepare Filter to care only about registered actions
        IntentFilter filterUnlock = new IntentFilter();
        // Screen on and off broadcasts reach only receivers registered at runtime, not manifest
        // ones.
        filterUnlock.addAction(Intent.ACTION_SCREEN_ON);
        filterUnlock.addAction(Intent.ACTION_SCREEN_OFF);
        filterUnlock.addAction(Intent.ACTION_USER_PRESENT);
        c_2.g(receiver, "receiver");

        // API 33 and later take a separate registration path; older releases use plain
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= 33) {
            com.bytedance.adsdk.tU.KN.a_2.D(context, receiver, filterUnlock);
        } else {
            context.registerReceiver(receiver, filterUnlock);
        }

        RecallReceiver recallReceiver = (RecallReceiver) controllerRecall.a();
        IntentFilter filter = new IntentFilter();
        filter.addAction("recall");
        filter.addAction("RECALL_ACTIVITY");
        c_2.g(recallReceiver, "receiver");

        if (Build.VERSION.SDK_INT >= 33) {
            com.bytedance.adsdk.tU.KN.a_2.D(context, recallReceiver, filter);
        } else {
            context.registerReceiver(recallReceiver, filter);
        }

        // Reading this static forces the service class to initialize if it has not yet.
        int unusedCode = MyFirebaseMessageService.unusedCode;
        // a random bucket from 0 to 9, stored once per install
        int key = MMKVKeysKt.getMMKVInt("keyTopicNum", -1);
        // -1 means no bucket is stored yet; only then is one drawn and saved.
        if (key == -1) {
            d_2.a.getClass();
            // Example: nextInt() of -1234567 gives abs 1234567, and 1234567 % 10 is 7.
            key = Math.abs(d_2.b.a().nextInt()) % 10;
            MMKVKeysKt.putMMKVInt("keyTopicNum", key);
        }

        na.c_2 store = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(g_2.c());
        }
        AdmobRequest admobRequest = new AdmobRequest(e_2.g("all", key), 18);
        t_2 task = firebaseMessaging.h;
        s_2 executor = l_2.a;
        t_2 emitter = new t_2();
        p_2 p = new p_2(executor, admobRequest, emitter);
        task.b.e(p);
        task.q();

        int notificationId = ForegroundNotificationService.notificationId;
        // Queues a further idle handler on this thread's looper for a later idle pass.
        Looper.myQueue().addIdleHandler(new NotificationIdleHandler());
        // Returning false unregisters this handler, so all of the above runs only once.
        return false;
    }
}
