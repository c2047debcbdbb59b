// Stand-in for com.google.firebase.FirebaseApp (Firebase is not served by the package registries here).
// Keeps one default app per process: initializeApp(Context) creates it once (later calls return the
// same app) and getInstance() returns it, failing like the real one if it was never initialized.
// The other Firebase stand-ins that the app reaches without a Context (FirebaseMessaging,
// FirebaseRemoteConfig) call getInstance(), so they too need initializeApp to have run first.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    /** Creates the default app on the first call; later calls return that same app. */
    public static FirebaseApp initializeApp(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        synchronized (LOCK) {
            if (defaultApp == null) {
                defaultApp = new FirebaseApp();
            }
            return defaultApp;
        }
    }

    /** The default app; throws IllegalStateException when initializeApp has not run in this process. */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException(
                        "Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }
}
