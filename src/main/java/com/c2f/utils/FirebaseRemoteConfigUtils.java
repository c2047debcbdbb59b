package com.c2f.utils;

import a6.c0_2;

import a9.g_2;

import listener.TaskCompleteListener;

import locator.ServiceLocator;

import app.nativeads.NativeAdActionFunction;

import java.util.HashMap;
import java.util.Set;

import oa.d_2;
import oa.k_2;
import oa.n_2;

import p2.l_2;

import pa.m_2;

import q9.v1_2;

import t9.a_2;

import tb.c_2;

import w7.j_2;
import w7.t_2;

public final class FirebaseRemoteConfigUtils {

    /**
     * These defaults apply until updateValue runs after an activation. 86400 seconds is 24 hours.
     */
    private static boolean enable_dual_nat_int = true;

    private static long ad_impression_timeout_in_sec = 86400;

    /**
     * Both delegates resolve on first a() call. Building remoteConfig reads configSettings.
     */
    private static final c_2 configSettings$delegate = ServiceLocator.lazy(11);

    private static final c_2 remoteConfig$delegate = ServiceLocator.lazy(12);

    public static final FirebaseRemoteConfigUtils INSTANCE;

    public static void onFetchAndActivateFinished(j_2 task) {
        onFetchAndActivateComplete(task);
    }

    public static tb.j_2 applyConfigSettings(oa.j_2 settingsBuilder) {
        return setMinimumFetchInterval(settingsBuilder);
    }

    public static oa.e_2 createRemoteConfig() {
        return buildRemoteConfig();
    }

    public static k_2 createConfigSettings() {
        return buildConfigSettings();
    }

    public final boolean getEnable_dual_nat_int() {
        return enable_dual_nat_int;
    }


    private final k_2 getConfigSettings() {
        c_2 delegate = configSettings$delegate;
        return (k_2) delegate.a();
    }

    final oa.e_2 getRemoteConfig() {
        c_2 delegate = remoteConfig$delegate;
        return (oa.e_2) delegate.a();
    }

    final void updateValue() {
        oa.e_2 config = getRemoteConfig();

        enable_dual_nat_int = config.b();
        ad_impression_timeout_in_sec = config.c();

        // The JSON is built even though LogUtil.d discards it, and b() and c() are read a second
        // time for it.
        LogUtil.INSTANCE.d("remoteConfig", GsonUtil.INSTANCE.toJson(c0_2.d(new tb.e_2("enable_dual_nat_int", config.b()),
                new tb.e_2("ad_impression_timeout_in_sec", config.c()))));
    }

    /**
     * Registers a real-time update listener, then runs one fetch followed by activation.
     */
    public final void fetchAndActivate() {
        oa.e_2 config = getRemoteConfig();

        FirebaseRemoteConfigUtils$fetchAndActivate$1 listener = new FirebaseRemoteConfigUtils$fetchAndActivate$1();

        l_2 listeners = config.i;

        // The add and the non-empty check share one lock, so d(0L) runs only after a listener is
        // present.
        synchronized (listeners) {
            ((Set) listeners.a).add(listener);
            synchronized (listeners) {
                if (!(((Set) listeners.a).isEmpty())) {
                    ((pa.k_2) listeners.b).d(0L);
                }
            }
        }

        oa.e_2 remoteConfig = getRemoteConfig();

        pa.h_2 fetchHandler = remoteConfig.f;

        m_2 metadataClient = fetchHandler.g;

        long defaultInterval = pa.h_2.i;

        long fetchInterval;

        // Falls back to pa.h_2.i when no minimum interval has been stored.
        fetchInterval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);

        // Copied so adding the fetch-type header leaves fetchHandler.h unchanged.
        HashMap headers = new HashMap(fetchHandler.h);


        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        j_2 fetchTask;

        fetchTask = fetchHandler.e.b();

        u5.h_2 fetchCall = new u5.h_2(fetchHandler, fetchInterval, headers);

        a_2 fetchContinuation;

        fetchContinuation = new a_2(4);

        t_2 activateTask = fetchTask.f(fetchHandler.c, fetchCall).k(i9.h_2.INSTANCE, fetchContinuation);

        d_2 activateContinuation = new d_2(remoteConfig);

        activateTask.k(remoteConfig.c, activateContinuation).l(new TaskCompleteListener(0));

    }

    private static final k_2 buildConfigSettings() {
        NativeAdActionFunction settingsInit;
        settingsInit = new NativeAdActionFunction(5);
        oa.j_2 builder = new oa.j_2();

        settingsInit.c(builder);
        k_2 settings = new k_2(builder);

        return settings;
    }

    /**
     * Stores 3600 in the builder. Read as seconds, that is one hour.
     */
    private static final tb.j_2 setMinimumFetchInterval(oa.j_2 settingsBuilder) {
        settingsBuilder.a = 3600L;
        return tb.j_2.a;
    }

    private static final void onFetchAndActivateComplete(j_2 task) {
        // Cached values change only when j() returns true. Otherwise the previous values remain.
        if (task.j()) {
            INSTANCE.updateValue();
        }
    }

    private static final oa.e_2 buildRemoteConfig() {
        n_2 oneRemoteConfig;

        oneRemoteConfig = (n_2) g_2.c().b(n_2.class);
        oa.e_2 config;

        config = oneRemoteConfig.a();

        k_2 setting = INSTANCE.getConfigSettings();

        // The config is returned right after handing the settings to v1_2.t with executor
        // config.c.
        v1_2.t(new t2.g_2(config, 3, setting), config.c);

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
        FirebaseRemoteConfigUtils instance = new FirebaseRemoteConfigUtils();

        INSTANCE = instance;
    }
}
