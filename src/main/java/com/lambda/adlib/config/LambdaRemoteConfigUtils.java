/*
 * Loads the ad configuration from remote config, splits it into one scene and one unit per scene
 * name, and starts the SDK of each ad platform it lists. fetchAndActivate stores the default key,
 * the dx level and the key generator in static fields, registers a change listener, and starts a
 * fetch whose completion runs activateRemoteConfigAndInit. That path and changeRemoteConfigByDx
 * both read JSON through remoteConfigJson, merge it into lambdaAdConfig, and then call
 * initAdSDKAndSceneData. That method queues SDK start-up on the main thread once per platform and
 * refreshes the scene data and the expiry. The change path also tells every live cached adapter to
 * update its config.
 */
package com.lambda.adlib.config;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.clap.home.IndexedProvider;

import kotlin.jvm.functions.Function1;

import com.lambda.adlib.LambdaAd;
import com.lambda.adlib.LambdaAdSdk;
import com.lambda.adlib.adapter.AdapterCachePool;
import com.lambda.adlib.adapter.LAdMultipleAdapter;
import com.lambda.adlib.mediation.IAdSdkInit;
import com.lambda.adlib.mediation.LMultipleLambdaAdFactory;
import com.lambda.remoteconfig.LambdaRemoteConfig;
import com.lambda.remoteconfig.internal.LambdaRemoteConfigSettings;
import com.lambda.remoteconfig.utils.GsonUtil;

import app.nativeads.NativeAdActionFunction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LambdaRemoteConfigUtils {

    /**
     * Built on the first getValue call and then cached by the Kotlin lazy delegate for the life of
     * the process.
     */
    private static final Lazy remoteConfigSettingsDelegate = LazyKt.lazy(new IndexedProvider(24));

    /**
     * This generator is in force until fetchAndActivate or changeRemoteConfigByDx replaces it;
     * getDefaultDxKeyGenerator hands it back so callers can restore it.
     */
    private static final Function1<Integer, String> defaultDxKeyGenerator = new NativeAdActionFunction(6);

    /**
     * Resolved once on first use, like the settings delegate; getRemoteConfig callers still
     * null-check the value it returns.
     */
    private static final Lazy remoteConfigDelegate = LazyKt.lazy(new IndexedProvider(23));

    /**
     * Holds the result of the last mergeConfig call and stays null until the first completed
     * fetch, or a dx change that finds JSON.
     */
    private static AdConfig lambdaAdConfig;

    /**
     * This is the fallback key read when no dx key yields JSON; it is empty until fetchAndActivate
     * sets it.
     */
    private static String adRemoteConfigKey;

    /**
     * The highest dx level remoteConfigJson tries; at zero or below, no dx key is tried and only
     * the default key is read.
     */
    private static int curDx;

    public static final LambdaRemoteConfigUtils INSTANCE = new LambdaRemoteConfigUtils();

    private static Function1<Integer, String> dxKeyGenerator;


    /**
     * Platforms whose start-up has already been queued, kept for the whole process so a reloaded
     * config never starts the same platform twice.
     */
    private static final ArrayList<Integer> hasInitSdkList;

    /**
     * Maps a platform to the wall-clock milliseconds at which its start-up was queued; a null
     * platform is stored under -1.
     */
    private static HashMap<Integer, Long> startInitPlatMap;

    private LambdaRemoteConfigUtils() {
    }

    static {
        adRemoteConfigKey = "";
        dxKeyGenerator = defaultDxKeyGenerator;
        hasInitSdkList = new ArrayList<>();
        startInitPlatMap = new HashMap<>();
    }

    public static LambdaRemoteConfig getSharedRemoteConfig() {
        return LambdaAdSdk.INSTANCE.getMLambdaRemoteConfig();
    }

    public static LambdaRemoteConfigSettings getDefaultRemoteConfigSettings() {
        // Base URL and secret key are read from the SDK at call time, so it must already hold
        // them; fetched values are reused for at least 3600 seconds (one hour) before a new fetch
        // is allowed.
        final LambdaRemoteConfigSettings build = new LambdaRemoteConfigSettings.Builder().setBaseUrl(LambdaAdSdk.INSTANCE.getMBaseUrl()).setSecretKey(LambdaAdSdk.INSTANCE.getMSdkKey()).setMinimumFetchIntervalInSeconds(3600L).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public static String buildDxConfigKey(int dx) {
        // For example, dx 3 gives "AdConfig_d3".
        return "AdConfig_d" + dx;
    }

    public final AdConfig getLambdaAdConfig() {
        return lambdaAdConfig;
    }

    public final void setLambdaAdConfig(AdConfig adConfig) {
        lambdaAdConfig = adConfig;
    }

    private final LambdaRemoteConfig getRemoteConfig() {
        return (LambdaRemoteConfig) remoteConfigDelegate.getValue();
    }

    public final LambdaRemoteConfigSettings getRemoteConfigSettings() {
        return (LambdaRemoteConfigSettings) remoteConfigSettingsDelegate.getValue();
    }

    /**
     * The new level and generator are stored even when no JSON is found, so later reads use them;
     * in that case the merged config and the adapters are left unchanged.
     */
    public final void changeRemoteConfigByDx(int curDx, Function1<Integer, String> dxKeyGenerator) {
        Intrinsics.checkNotNullParameter(dxKeyGenerator, "dxKeyGenerator");
        LambdaRemoteConfigUtils.curDx = curDx;
        LambdaRemoteConfigUtils.dxKeyGenerator = dxKeyGenerator;
        String remoteConfigJson = remoteConfigJson();
        if (remoteConfigJson != null) {
            lambdaAdConfig = mergeConfig(GsonUtil.fromJson(remoteConfigJson, AdConfig.class));
            initAdSDKAndSceneData();
            // Adapters are held weakly, so an entry whose adapter was garbage-collected yields
            // null and is skipped.
            Iterator<WeakReference<LAdMultipleAdapter>> iterator = AdapterCachePool.INSTANCE.getAdapterAll().iterator();
            while (iterator.hasNext()) {
                LAdMultipleAdapter adapter = iterator.next().get();
                if (adapter != null) {
                    adapter.updateConfig();
                }
            }
        }
    }

    // Expands every comma-separated scene name into its own scene and unit, collecting the params of the listed units
    final AdConfig mergeConfig(AdConfig adConfig) {
        ArrayList<Scene> mergedScenes = new ArrayList<>();
        ArrayList<Unit> mergedUnits = new ArrayList<>();
        Iterable scenes = adConfig != null ? adConfig.getScenes() : null;
        if (scenes != null) {
            for (Scene scene : (Iterable<Scene>) scenes) {
                // Starts empty, so a scene without a unit string matches no units and gets empty
                // params and a null strategy.
                Collection sceneUnitIds = CollectionsKt.emptyList();
                Iterable sceneNames;
                String name;
                if (scene != null && (name = scene.getName()) != null) {
                    ArrayList<String> names = new ArrayList<>();
                    // Pieces are trimmed but not filtered, so "home, exit" gives "home" and
                    // "exit", while "home," also yields an empty name that becomes its own scene.
                    for (String part : (Iterable<String>) StringsKt.split(name, new String[]{","}, false, 0)) {
                        names.add(StringsKt.trim(part).toString());
                    }
                    sceneNames = names;
                } else {
                    sceneNames = sceneUnitIds;
                }
                if (scene != null) {
                    String unit = scene.getUnit();
                    if (unit != null) {
                        ArrayList<String> unitIds = new ArrayList<>();
                        for (String part : (Iterable<String>) StringsKt.split(unit, new String[]{","}, false, 0)) {
                            unitIds.add(StringsKt.trim(part).toString());
                        }
                        sceneUnitIds = unitIds;
                    }
                }
                for (String sceneName : (Iterable<String>) sceneNames) {
                    ArrayList<Param> params = new ArrayList<>();
                    Iterable units = adConfig.getUnits();
                    ArrayList<Unit> matchedUnits;
                    if (units != null) {
                        matchedUnits = new ArrayList<>();
                        for (Unit unit : (Iterable<Unit>) units) {
                            // Matched units keep the order of the config's unit list, not the
                            // scene's list, and a duplicated auid matches every unit that carries
                            // it.
                            if (sceneUnitIds.contains(unit != null ? unit.getAuid() : null)) {
                                matchedUnits.add(unit);
                            }
                        }
                    } else {
                        matchedUnits = null;
                    }
                    if (matchedUnits != null) {
                        for (Unit unit : matchedUnits) {
                            if (unit != null) {
                                List<Param> unitParams = unit.getParams();
                                if (unitParams != null) {
                                    params.addAll(unitParams);
                                }
                            }
                        }
                    }
                    Unit firstUnit;
                    Integer strategy;
                    // Example: for scene "home, exit" with unit "u1,u2", where u1 has params p1
                    // and strategy 2 and u2 has params p2, both home and exit get params [p1, p2]
                    // and strategy 2, taken from the first matched unit.
                    if (matchedUnits != null && (firstUnit = matchedUnits.isEmpty() ? null : matchedUnits.get(0)) != null) {
                        strategy = firstUnit.getStrategy();
                    } else {
                        strategy = null;
                    }
                    // The merged unit takes the scene name as its id, so each split name gets its
                    // own unit.
                    mergedUnits.add(new Unit(sceneName, params, strategy));
                    Ctrl ctrl = scene != null ? scene.getCtrl() : null;
                    Integer disabled = scene != null ? scene.getDisabled() : null;
                    // Control and disabled values are copied from the source scene to every scene
                    // split from it; the scene name fills both of the last two constructor slots.
                    mergedScenes.add(new Scene(ctrl, disabled, sceneName, sceneName));
                }
            }
        }
        // Expiry time and keys pass through unchanged, and a null input gives empty scene and unit
        // lists.
        return new AdConfig(adConfig != null ? adConfig.getExpiredTime() : null, adConfig != null ? adConfig.getKeys() : null, mergedScenes, mergedUnits);
    }

    /**
     * Runs on fetch completion; remoteConfigJson is read twice, once to parse and once to attach
     * to log event 12, before the SDKs and the scene data are set up.
     */
    private static final void activateRemoteConfigAndInit() {
        LambdaRemoteConfigUtils utils = INSTANCE;
        lambdaAdConfig = utils.mergeConfig(GsonUtil.fromJson(utils.remoteConfigJson(), AdConfig.class));
        LambdaAd.LogAdEvent logEvent = LambdaAdSdk.INSTANCE.getLogEvent();
        LambdaAd.LogAdEvent.LogParam logParam = new LambdaAd.LogAdEvent.LogParam();
        logParam.setRemoteConfigJson(utils.remoteConfigJson());
        logEvent.onLog(12, logParam, null);
        utils.initAdSDKAndSceneData();
        // Fetch completion is logged as event 9 on the main thread half a second after setup is
        // queued.
        new Handler(Looper.getMainLooper()).postDelayed(LambdaRemoteConfigUtils::logFetchCompleted, 500L);
    }

    // Tries the dx-specific keys from the current dx downwards before falling back to the default key
    final String remoteConfigJson() {
        int curDx = LambdaRemoteConfigUtils.curDx;
        // Example: with curDx 3 the keys for 3, 2 and 1 are tried in turn, and the default key is
        // used only if all are null or empty.
        while (curDx > 0) {
            String string = dxKeyGenerator.invoke(curDx);
            final LambdaRemoteConfig remoteConfig = getRemoteConfig();
            String json = (remoteConfig != null) ? remoteConfig.getString(string) : null;
            if ((json != null) && (json.length() > 0)) {
                Log.d("tower", "remoteConfigJson() use key " + string);
                return json;
            } else {
                curDx--;
            }
        }
        // The default key's value is returned as it is, even when it is null or empty.
        Log.d("tower", "remoteConfigJson() use default key " + adRemoteConfigKey);
        final LambdaRemoteConfig remoteConfig = getRemoteConfig();
        String string = null;
        if (remoteConfig != null) {
            string = remoteConfig.getString(adRemoteConfigKey);
        }
        return string;
    }

    public final void setStartInitPlatMap(HashMap<Integer, Long> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        startInitPlatMap = hashMap;
    }

    public final HashMap<Integer, Long> getStartInitPlatMap() {
        return startInitPlatMap;
    }

    /**
     * Keys with a null or empty key string are skipped. SDK start-up is only posted to the main
     * thread, so it has not finished when this method returns; scene handling and expiry are
     * refreshed at once, and the expiry becomes null if no config is loaded.
     */
    final void initAdSDKAndSceneData() {
        AdConfig config = lambdaAdConfig;
        if (config != null) {
            Iterable keys = config.getKeys();
            if (keys != null) {
                for (Key keyEntry : (Iterable<Key>) keys) {
                    if (keyEntry != null && (keyEntry.getKey() != null) && (keyEntry.getKey().length() > 0)) {
                        String key = keyEntry != null ? keyEntry.getKey() : null;
                        Integer plat = keyEntry != null ? keyEntry.getPlat() : null;
                        String appId = keyEntry != null ? keyEntry.getAppId() : null;

                        if (!CollectionsKt.contains(hasInitSdkList, plat)) {
                            // Recording the platform before posting makes any later key for the
                            // same platform, in this config or a reloaded one, skip start-up.
                            hasInitSdkList.add(plat != null ? plat : -1);
                            startInitPlatMap.put(plat != null ? plat : -1, System.currentTimeMillis());
                            // The key string is passed as the second argument and the app id as
                            // the third.
                            new Handler(Looper.getMainLooper()).post(() -> initSdkForPlatform(plat, key, appId));
                        }
                    }
                }
            }
        }
        LambdaAdConfigHandle.INSTANCE.initConfig();
        AdConfig config2 = lambdaAdConfig;
        LambdaAdSdk.INSTANCE.setExpiredMs(config2 != null ? config2.getExpiredTime() : null);
    }

    /**
     * Platforms 1, 2, 5, 6, 7, 8 and 10 fall through to the plain start-up at the end; 4 and 11
     * swap in fixed values when the SDK is in debug mode; a null or any other value does nothing.
     * Start-up is skipped whenever the factory gives no initializer.
     */
    private static final void initSdkForPlatform(Integer plat, String appId, String appKey) {

        IAdSdkInit adSdkInit;
        if (plat == null || plat.intValue() != 2) {
            if (plat == null || plat.intValue() != 5) {
                if (plat == null || plat.intValue() != 7) {
                    if (plat == null || plat.intValue() != 6) {
                        if (plat == null || plat.intValue() != 8) {
                            if (plat == null || plat.intValue() != 10) {
                                if (plat == null || plat.intValue() != 1) {
                                    if (plat == null || plat.intValue() != 11) {
                                        if (plat != null && plat.intValue() == 4 && (adSdkInit = LMultipleLambdaAdFactory.INSTANCE.getLambdaAdFactory(plat).getAdSdkInit()) != null) {
                                            Application mApp = LambdaAdSdk.INSTANCE.getMApp();
                                            if (LambdaAdSdk.INSTANCE.isDebug()) {
                                                // In debug mode, platform 4 replaces only its second
                                                // argument.
                                                appId = "YOUR_PLAT4_DEBUG_APP_ID";
                                            }
                                            adSdkInit.init(mApp, appId, appKey);
                                            return;
                                        }
                                        return;
                                    }
                                    IAdSdkInit plat11SdkInit = LMultipleLambdaAdFactory.INSTANCE.getLambdaAdFactory(plat).getAdSdkInit();
                                    if (plat11SdkInit == null) {
                                        return;
                                    }
                                    Application mApp = LambdaAdSdk.INSTANCE.getMApp();
                                    if (LambdaAdSdk.INSTANCE.isDebug()) {
                                        // In debug mode, platform 11 replaces both its second and
                                        // third arguments.
                                        appId = "YOUR_PLAT11_DEBUG_APP_ID";
                                    }
                                    if (LambdaAdSdk.INSTANCE.isDebug()) {
                                        appKey = "YOUR_PLAT11_DEBUG_APP_KEY";
                                    }
                                    plat11SdkInit.init(mApp, appId, appKey);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by platforms 1, 2, 5, 6, 7, 8 and 10, which start with the values passed
        // in.
        IAdSdkInit plainSdkInit = LMultipleLambdaAdFactory.INSTANCE.getLambdaAdFactory(plat).getAdSdkInit();
        if (plainSdkInit != null) {
            plainSdkInit.init(LambdaAdSdk.INSTANCE.getMApp(), appId, appKey);
        }
    }

    /**
     * State is stored before any listener is attached so that both listeners read it. The change
     * listener reads the static fields when it fires, so a later changeRemoteConfigByDx call
     * alters what it uses, and each call to this method adds one more change listener.
     */
    public final void fetchAndActivate(List<String> remoteConfigKeys, String adRemoteConfigKey, int curDx, Function1<Integer, String> dxKeyGenerator) {
        Intrinsics.checkNotNullParameter(remoteConfigKeys, "remoteConfigKeys");
        Intrinsics.checkNotNullParameter(adRemoteConfigKey, "adRemoteConfigKey");
        Intrinsics.checkNotNullParameter(dxKeyGenerator, "dxKeyGenerator");
        LambdaRemoteConfigUtils.adRemoteConfigKey = adRemoteConfigKey;
        LambdaRemoteConfigUtils.curDx = curDx;
        LambdaRemoteConfigUtils.dxKeyGenerator = dxKeyGenerator;
        final LambdaRemoteConfig remoteConfig = getRemoteConfig();
        if (remoteConfig != null) {
            remoteConfig.addOnChangeListener(() -> changeRemoteConfigByDx(LambdaRemoteConfigUtils.curDx, LambdaRemoteConfigUtils.dxKeyGenerator));
        }
        final LambdaRemoteConfig remoteConfig2 = getRemoteConfig();
        if (remoteConfig2 != null) {
            final LambdaRemoteConfig remoteConfig1 = remoteConfig2.fetchAndActivate(remoteConfigKeys);
            // If fetchAndActivate gives no result, no completion listener is attached, and the
            // config is never merged or initialised on this path.
            if (remoteConfig1 != null) {
                remoteConfig1.addOnCompleteListener(LambdaRemoteConfigUtils::activateRemoteConfigAndInit);
            }
        }
    }

    private static final void logFetchCompleted() {
        // Logged with empty parameters, since only the event code matters here.
        LambdaAdSdk.INSTANCE.getLogEvent().onLog(9, new LambdaAd.LogAdEvent.LogParam(), null);
    }

    public final Function1<Integer, String> getDefaultDxKeyGenerator() {
        // Lets callers pass the default generator back into changeRemoteConfigByDx after using a
        // custom one.
        return defaultDxKeyGenerator;
    }
}
