/*
 * Receives Firebase Cloud Messaging callbacks: incoming intents pass to the library's default
 * handling after a non-null check, and a refreshed token is only logged.
 */
package com.c2f.notification;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.jvm.internal.Intrinsics;

public final class MyFirebaseMessageService extends FirebaseMessagingService {
    public static final int unusedCode = 0;

    @Override
    public final void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
    }

    @Override
    public final void onNewToken(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        // Only the fact of a refresh is logged; the token value is neither logged nor kept here.
        Log.d("mytoken", "token refreshed");
    }
}
