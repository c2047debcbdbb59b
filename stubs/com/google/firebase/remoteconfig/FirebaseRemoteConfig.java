// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served by
// the package registries here). A local store: getBoolean/getLong/getString read the activated
// values, then fall back to the static defaults (false, 0, ""). There is no server, so a fetch
// completes successfully with nothing new: activate() then answers false and the defaults stay in
// force. Update listeners are kept, but with no real-time server none is ever called.
// All tasks are real gms Tasks (play-services-tasks).
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";

    private static FirebaseRemoteConfig instance;

    /** Values in force; getters read these. */
    private Map<String, String> activated = Collections.emptyMap();
    /** Values fetched but not yet activated; null when there is nothing new. */
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final Set<ConfigUpdateListener> updateListeners = new LinkedHashSet<>();

    private FirebaseRemoteConfig() {
    }

    /** The instance for the default FirebaseApp, which must be initialized (else IllegalStateException). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Fetches, then activates; the result is activate()'s: true only if new values came into force. */
    public Task<Boolean> fetchAndActivate() {
        fetchFromServer();
        return activate();
    }

    /** Puts the last fetched values in force. Answers false when nothing new was fetched. */
    public Task<Boolean> activate() {
        synchronized (this) {
            if (fetched == null) {
                return Tasks.forResult(false);
            }
            activated = fetched;
            fetched = null;
            return Tasks.forResult(true);
        }
    }

    /**
     * There is no Remote Config server here: the fetch succeeds and brings nothing, so the values in
     * force stay as they are.
     */
    private synchronized void fetchFromServer() {
        Log.d(TAG, "fetch: no Remote Config server (stand-in), minimumFetchInterval="
                + settings.getMinimumFetchIntervalInSeconds() + "s; keeping the values in force");
    }

    public boolean getBoolean(String key) {
        String value = valueOf(key);
        if (value != null) {
            String v = value.trim().toLowerCase(Locale.ROOT);
            switch (v) {
                case "true": case "1": case "yes": case "on":
                    return true;
                case "false": case "0": case "no": case "off": case "":
                    return false;
                default:
                    Log.w(TAG, "Value of '" + key + "' is not a boolean: " + value);
            }
        }
        return false;
    }

    public long getLong(String key) {
        String value = valueOf(key);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                Log.w(TAG, "Value of '" + key + "' is not a long: " + value);
            }
        }
        return 0L;
    }

    public String getString(String key) {
        String value = valueOf(key);
        return value != null ? value : "";
    }

    /**
     * Keeps the listener until its registration is removed. It would be told of real-time updates,
     * which never come without a server.
     */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        synchronized (updateListeners) {
            updateListeners.add(listener);
        }
        return () -> {
            synchronized (updateListeners) {
                updateListeners.remove(listener);
            }
        };
    }

    private synchronized String valueOf(String key) {
        return activated.get(key);
    }
}
