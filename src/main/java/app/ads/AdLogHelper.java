/*
 * Converts ad library log parameters into AppLogParam and sends them as analytics events.
 * buildLogParam copies each field from the library's LogParam; if param is null it passes null for
 * every field taken from it. It also adds the device's current VPN state. sendLogEvent then writes
 * each non-null field into a Bundle under a fixed snake_case key and passes the Bundle to
 * EventTracker.logEvent under the given event name.
 */
package app.ads;

import android.os.Bundle;

import app.profile.AppBootstrap;
import com.c2f.utils.CommonUtil;
import com.lambda.adlib.LambdaAd;

import app.analytics.EventTracker;

/**
 * 广告日志解析与发送工具。
 * 将 LambdaAd 内核的 LogParam 解析为业务侧 AppLogParam
 * 并通过 EventTracker 上报。
 *
 */
public final class AdLogHelper {

    /**
     * Revenue is read twice and fills both revenue and value. The library's name becomes
     * sceneAlias. The vpn argument is computed from CommonUtil even when param is null.
     */
    public static AppLogParam buildLogParam(LambdaAd.LogAdEvent.LogParam param) {
        return new AppLogParam(
                param != null ? param.getAdId() : null,
                param != null ? param.getAdSource() : null,
                param != null ? param.getRevenue() : null,
                param != null ? param.getAd_type() : null,
                param != null ? param.getAdTypeAlias() : null,
                param != null ? param.getName() : null,
                param != null ? param.getCode() : null,
                param != null ? param.getErrMsg() : null,
                param != null ? param.getLoadTime() : null,
                param != null ? param.getReload() : null,
                param != null ? param.getRevenue() : null,
                param != null ? param.getResp_id() : null,
               param != null ? param.getCache_time() : null,
                param != null ? param.is_connected() : null,
        param != null ? param.getMed_source() : null,
                CommonUtil.INSTANCE.isVpnActive(AppBootstrap.getApp())
                );
    }

    /**
     * 将 AppLogParam 写入 Bundle 并通过 EventTracker 上报事件。
     */
    public static void sendLogEvent(String event, AppLogParam param) {
        Bundle properties = new Bundle(0);
        // Every field is null-checked before it is unboxed into putInt, putLong, putDouble or
        // putBoolean. Without the check a null wrapper would throw, so the event carries keys only
        // for known values.
        Bundle bundle = new Bundle();
        if (param.adId != null) {
            bundle.putString("adid", param.adId);
        }
        if (param.adSource != null) {
            bundle.putString("ad_source", param.adSource);
        }
        if (param.revenue != null) {
            bundle.putDouble("revenue", param.revenue);
        }
        // currency is always written as "USD", whatever the ad source.
        bundle.putString("currency", "USD");
        if (param.adType != null) {
            bundle.putInt("ad_type", param.adType);
        }
        if (param.adTypeAlias != null) {
            bundle.putString("ad_type_alias", param.adTypeAlias);
        }
        if (param.sceneAlias != null) {
            bundle.putString("scene_alias", param.sceneAlias);
        }
        if (param.code != null) {
            bundle.putInt("code", param.code);
        }
        if (param.errMsg != null) {
            bundle.putString("err_msg", param.errMsg);
        }
        if (param.loadTime != null) {
            bundle.putLong("loadtime", param.loadTime);
        }
        if (param.medSource != null) {
            bundle.putString("med_source", param.medSource);
        }
        if (param.reload != null) {
            bundle.putInt("reload", param.reload);
        }
        if (param.value != null) {
            bundle.putDouble("value", param.value);
        }
        if (param.respId != null) {
            bundle.putString("resp_id", param.respId);
        }
        if (param.cacheTime != null) {
            bundle.putLong("cache_time", param.cacheTime);
        }
        if (param.isConnected != null) {
            bundle.putInt("is_connected", param.isConnected);
        }
        if (param.vpn != null) {
            bundle.putBoolean("vpn", param.vpn);
        }
        if (!properties.isEmpty()) {
            bundle.putAll(properties);
        }
        EventTracker.logEvent(event, bundle);
    }

}
