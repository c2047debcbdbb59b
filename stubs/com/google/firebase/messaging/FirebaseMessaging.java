// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase is not served by the package
// registries here). There is no messaging server to register with: subscribeToTopic checks the topic
// name, logs it and completes at once (a real gms Task), so no message for the topic will ever arrive.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.regex.Pattern;

public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static final String TOPIC_PREFIX = "/topics/";
    /** Letters, digits and -_.~% only, 1 to 900 of them. */
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    /** The process-wide instance; FirebaseApp.initializeApp must have run (else IllegalStateException). */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Succeeds for a valid topic name (a leading "/topics/" is accepted and dropped); a name that is
     * null or invalid gives a failed task with an IllegalArgumentException.
     */
    public Task<Void> subscribeToTopic(String topic) {
        String name = topic;
        if (name != null && name.startsWith(TOPIC_PREFIX)) {
            name = name.substring(TOPIC_PREFIX.length());
        }
        if (name == null || !TOPIC_NAME.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        Log.d(TAG, "subscribeToTopic " + name + " (stand-in: no messaging server, nothing is sent)");
        return Tasks.forResult(null);
    }
}
