/*
 * Runs once, the first time the main looper goes idle, and performs deferred startup work. It
 * initializes Firebase, fetches remote config and creates the analytics instance. It then
 * registers the screen-state receiver and the recall receiver, and subscribes to a messaging topic
 * chosen from a per-install bucket. Finally it queues a follow-up idle handler and removes itself.
 */
package app.startup;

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
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.clap.home.IndexedProvider;
import notification.StartupIdleHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class IdleStartupHandler implements MessageQueue.IdleHandler {

    public final MainApplication application;

    public IdleStartupHandler(MainApplication application) {
        this.application = application;
    }

    @Override
	public final boolean queueIdle() {
        MainApplication application = this.application;
        MainApplication instance = MainApplication.instance;

		// The remote config, analytics and messaging calls below use the default FirebaseApp, so
		// it is initialized first.
		FirebaseApp.initializeApp(application);

        FirebaseRemoteConfigUtils.INSTANCE.fetchAndActivate();
			
        Context context = application;
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics.getInstance(context);

        // The lazy values are resolved at once below; the casts show that indexes 5 and 6 yield
        // the unlock and recall receivers.
        Lazy controllerUnlock = LazyKt.lazy(new IndexedProvider(5));
            
        Lazy controllerRecall = LazyKt.lazy(new IndexedProvider(6));

        UnlockScreenBroadcastReceiver receiver = (UnlockScreenBroadcastReceiver) controllerUnlock.getValue();
        // prepare Filter to care only about registered actions
        IntentFilter filterUnlock = new IntentFilter();
        filterUnlock.addAction(Intent.ACTION_SCREEN_ON);
        filterUnlock.addAction(Intent.ACTION_SCREEN_OFF);
        filterUnlock.addAction(Intent.ACTION_USER_PRESENT);
        Intrinsics.checkNotNullParameter(receiver, "receiver");

        // From API 33, a receiver registered in code must declare an export flag. Screen system
        // broadcasts still reach a not-exported receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filterUnlock, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filterUnlock);
        }

        RecallReceiver recallReceiver = (RecallReceiver) controllerRecall.getValue();
        IntentFilter filter = new IntentFilter();
        // The actions are custom, so on API 33 and later only this app's own broadcasts reach the
        // receiver.
        filter.addAction("recall");
        filter.addAction("RECALL_ACTIVITY");
        Intrinsics.checkNotNullParameter(recallReceiver, "receiver");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(recallReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(recallReceiver, filter);
        }

        int unusedCode = MyFirebaseMessageService.unusedCode;
        // a random bucket from 0 to 9, stored once per install
        int key = MMKVKeysKt.getMMKVInt("keyTopicNum", -1);
        // The default of -1 means no bucket has been stored yet. A stored bucket is reused, so the
        // topic stays the same across launches.
        if (key == -1) {
            // For example, nextInt returns -37; abs gives 37, and 37 % 10 gives bucket 7, so the
            // topic becomes "all7".
            key = Math.abs(Random.Default.nextInt()) % 10;
            MMKVKeysKt.putMMKVInt("keyTopicNum", key);
        }

        FirebaseMessaging.getInstance().subscribeToTopic("all" + key);

        Looper.myQueue().addIdleHandler(new StartupIdleHandler());
        // Returning false removes this handler from the queue, so the startup work runs only once.
        return false;
    }
}
