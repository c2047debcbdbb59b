// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase is not served by the
// package registries here). A plain Service: each start intent is handed to handleIntent on one
// background thread, and the service stops itself when the queue is done. handleIntent turns an
// intent with action ACTION_NEW_TOKEN (token in EXTRA_TOKEN) into onNewToken, and one with action
// ACTION_MESSAGING_EVENT (the action the app's manifest filters on) into onMessageReceived with the
// intent's extras. Nothing on a device without a messaging server sends either; the convention is
// this stand-in's own.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    private static final String TAG = "FirebaseMessaging";

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    private ExecutorService executor;
    private final Object lock = new Object();
    private int pending;
    private int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ExecutorService runner;
        synchronized (lock) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            runner = executor;
            pending++;
            lastStartId = startId;
        }
        runner.execute(() -> {
            try {
                if (intent != null) {
                    handleIntent(intent);
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "handleIntent failed", e);
            } finally {
                synchronized (lock) {
                    pending--;
                    if (pending == 0) {
                        stopSelfResult(lastStartId);
                    }
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (lock) {
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
        super.onDestroy();
    }

    /** Runs on the service's background thread for each start intent. */
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_NEW_TOKEN.equals(action)) {
            String token = intent.getStringExtra(EXTRA_TOKEN);
            if (token != null) {
                onNewToken(token);
            }
        } else if (ACTION_MESSAGING_EVENT.equals(action)) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else {
            Log.d(TAG, "Unknown intent action: " + action);
        }
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
