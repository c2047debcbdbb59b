/*
 * Keeps two ad settings in static fields and refreshes them from Firebase Remote Config. The
 * config object and its settings are created lazily on the first getRemoteConfig call.
 * fetchAndActivate then registers a real-time update listener and starts a fetch. A fetch that
 * activates new values, and each real-time update once it is activated, both lead to updateValue,
 * which copies the two keys into the fields that the getters expose. The public static methods
 * near the top only forward to private builders and callbacks.
 */
package com.c2f.utils;

import androidx.core.os.BundleKt;

import app.clap.home.IndexedProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.nativeads.NativeAdActionFunction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

public final class FirebaseRemoteConfigUtils {

    /**
     * This default holds until updateValue first runs, which happens only after a fetch or an
     * update has been activated.
     */
    public static boolean enable_dual_nat_int = true;

    /**
     * Default of 86400 seconds, that is 24 hours, kept until updateValue first runs.
     */
    public static long ad_impression_timeout_in_sec = 86400;

    /**
     * Both delegates resolve on first getValue() call. Building remoteConfig reads configSettings.
     */
    private static final Lazy configSettings$delegate = LazyKt.lazy(new IndexedProvider(12));

    private static final Lazy remoteConfig$delegate = LazyKt.lazy(new IndexedProvider(11));

    public static final FirebaseRemoteConfigUtils INSTANCE;

    public static void onFetchAndActivateFinished(Task<Boolean> task) {
        onFetchAndActivateComplete(task);
    }

    public static Unit applyConfigSettings(FirebaseRemoteConfigSettings.Builder settingsBuilder) {
        return setMinimumFetchInterval(settingsBuilder);
    }

    public static FirebaseRemoteConfig createRemoteConfig() {
        return buildRemoteConfig();
    }

    public static FirebaseRemoteConfigSettings createConfigSettings() {
        return buildConfigSettings();
    }

    public final boolean getEnable_dual_nat_int() {
        return enable_dual_nat_int;
    }


    private final FirebaseRemoteConfigSettings getConfigSettings() {
        return (FirebaseRemoteConfigSettings) configSettings$delegate.getValue();
    }

    /**
     * The first call builds the config through the lazy delegate, which also applies the settings;
     * later calls return that same object.
     */
    final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) remoteConfig$delegate.getValue();
    }

    final void updateValue() {
        FirebaseRemoteConfig config = getRemoteConfig();

        // If a key has neither a fetched value nor an in-app default, Firebase returns false or 0,
        // and those values replace the field defaults.
        enable_dual_nat_int = config.getBoolean("enable_dual_nat_int");
        ad_impression_timeout_in_sec = config.getLong("ad_impression_timeout_in_sec");

        // The JSON is built even though LogUtil.d discards it, and both values are read a second
        // time for it.
        LogUtil.INSTANCE.d("remoteConfig", GsonUtil.INSTANCE.toJson(BundleKt.bundleOf(new Pair("enable_dual_nat_int", config.getBoolean("enable_dual_nat_int")),
                new Pair("ad_impression_timeout_in_sec", config.getLong("ad_impression_timeout_in_sec")))));
    }

    public final void fetchAndActivate() {
        FirebaseRemoteConfig config = getRemoteConfig();

        // Each call adds another listener, so calling this twice makes every real-time update
        // refresh the values twice.
        UpdateListener listener = new UpdateListener();

        config.addOnConfigUpdateListener(listener);

        config.fetchAndActivate().addOnCompleteListener(FirebaseRemoteConfigUtils::onFetchAndActivateFinished);
    }

    private static final FirebaseRemoteConfigSettings buildConfigSettings() {
        NativeAdActionFunction settingsInit = new NativeAdActionFunction(5);
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();

        settingsInit.invoke(builder);
        return builder.build();
    }

    private static final Unit setMinimumFetchInterval(FirebaseRemoteConfigSettings.Builder settingsBuilder) {
        // With 3600 seconds, fetches made within an hour of the last successful one are answered
        // from Firebase's cache instead of the server.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }

    private static final void onFetchAndActivateComplete(Task<Boolean> task) {
        // Cached values change only when the fetch activated new values. Otherwise the previous
        // values (at first the defaults) remain.
        if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
            INSTANCE.updateValue();
        }
    }

    private static final FirebaseRemoteConfig buildRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

        // The config is returned right after the settings are handed over.
        config.setConfigSettingsAsync(INSTANCE.getConfigSettings());

        return config;
    }

    public final void setEnable_dual_nat_int(boolean enable_dual_nat_int) {
        FirebaseRemoteConfigUtils.enable_dual_nat_int = enable_dual_nat_int;
    }

    public final long getAd_impression_timeout_in_sec() {
        return ad_impression_timeout_in_sec;
    }

    public final void setAd_impression_timeout_in_sec(long ad_impression_timeout_in_sec) {
        FirebaseRemoteConfigUtils.ad_impression_timeout_in_sec = ad_impression_timeout_in_sec;
    }

    private FirebaseRemoteConfigUtils() {
    }

    static {
        INSTANCE = new FirebaseRemoteConfigUtils();
    }

    public static final class UpdateListener implements ConfigUpdateListener {
        /**
         * Real-time update errors are dropped, and the fields keep their last values.
         */
        public void onError(FirebaseRemoteConfigException error) {
        }

        public void onUpdate(ConfigUpdate configUpdate) {
            // A real-time update only fetches values; activate makes them the ones that getBoolean
            // and getLong return.
            Task<Boolean> activateTask = FirebaseRemoteConfigUtils.INSTANCE.getRemoteConfig().activate();


            activateTask.addOnCompleteListener(UpdateListener::onUpdateFinished);
        }

        private static final void refreshValues(Task<Boolean> task) {
            FirebaseRemoteConfigUtils.INSTANCE.updateValue();
        }

        /**
         * The fields are refreshed whatever the outcome of activate, so a failed activation
         * re-reads the values that were already active.
         */
        public static void onUpdateFinished(Task<Boolean> task) {

            refreshValues(task);

        }
    }
}
