/*
 * Collects the common parameters sent with HTTP requests (app and device identity, screen, locale,
 * network, time zone and ad-attribution values) and signs them. Builder only stores explicit
 * overrides, and build passes them to the private constructor. Device and library defaults are
 * read later, in toMap, each time buildParam runs. buildParam then drops blank values, merges the
 * caller's extra parameters, signs the key-sorted query string with MD5 using secretKey, and can
 * URL-encode every value except the sign. Unset values such as rid and ts are regenerated on every
 * buildParam call of the same instance.
 */
package com.lambda.common.http

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import android.webkit.WebSettings
import com.adjust.sdk.Adjust
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Every field is nullable. A null field means "not overridden", and toMap then supplies a runtime
 * default for it. Only values handed over by Builder.build reach this constructor; any parameter
 * that build does not pass stays null.
 */
class RequestParam private constructor(
    private val rid: String? = null,
    private val ts: String? = null,
    private val app: String? = null,
    private val avc: String? = null,
    private val did: String? = null,
    private val andid: String? = null,
    private val oaid: String? = null,
    private val adid: String? = null,

    private val sw: String? = null,
    private val lang: String? = null,
    private val os: String? = null,
    private val osv: String? = null,
    private val osvs: String? = null,
    private val mver: String? = null,
    private val mfr: String? = null,
    private val brand: String? = null,
    private val model: String? = null,
    private val sh: String? = null,
    private val so: String? = null,
    private val nt: String? = null,
    private val tzoff: String? = null,
    private val rf: String? = null,
    private val chn: String? = null,
    private val dl: String? = null,
    private val pvc: String? = null,
    private val uid: String? = null,
    private val dpi: String? = null,

    private val sign: String? = null,

    private val promoSource: String? = null,        // 广告来源
    private val promoCampaign: String? = null,      // 广告Campaign
    private val promoAdgroup: String? = null,         // 广告AdGroup
    private val promoAd: String? = null,
    private val promoCreative: String? = null,
    private val promoCampaignId: String? = null,    // campaign id
    private val promoAdgroupId: String? = null,     // adgroup id
    private val promoNetworkType: String? = null,
    private val promoMsg: String? = null,               //备注
    private val attributeType: String? = null,          //归因来源类型 (fb etc..)
    private val cookies: String? = null,
    private val wua: String? = null,
    private val installVendor: String? = null,
    private val gmsDetected: String? = null,
    private val svc: String? = null,
    private val mmpId: String? = null,
    private val mmpType: String? = null,
    private val fo: String? = null,
    private val iavc: String? = null,
    private val installId:String?=null
) {

    // Resolves each field to its override or to a runtime default, and returns the results as a
    // LinkedHashMap in the order of the pairs below. Some keys (did_type, cookies, install_vendor,
    // fo, iavc) are always taken from Global or the private helpers, whatever the fields hold.
    // Every call queries device, screen, network and Global state again.
    private fun toMap(): Map<String, String> {

        // The package-name suffix is appended only when the value does not already end with it, so
        // it never doubles. For example, with suffix ".x", "com.a" becomes "com.a.x", while an
        // override of "com.a.x" stays unchanged.
        var app = app ?: AppUtils.getAppPackageName()
        val suffix = Global.packageNamesSuffix
        if (suffix.isNotEmpty() && !app.endsWith(suffix)) {
            app += suffix
        }
        // Defaults are derived as follows. sw and sh are the screen size converted from px to dp.
        // nt drops the first eight characters of the enum name, so NETWORK_WIFI becomes "wifi".
        // tzoff is the current offset in milliseconds divided down to whole hours with integer
        // division, so a +5:30 zone (19,800,000 ms) gives "5" and a -3:30 zone gives "-3".
        val pairs = arrayOf(
            Pair("rid", rid ?: UUID.randomUUID().toString()),
            Pair("ts", ts ?: System.currentTimeMillis().toString()),
            Pair("app", app),
            Pair("avc", avc ?: AppUtils.getAppVersionCode().toString()),
            Pair("did", did ?: Global.getDid(true)),
            Pair("andid", andid ?: DeviceUtils.getAndroidID()),                                //androidId
            Pair("oaid", oaid ?: ""),

            Pair("adid", adid ?: Adjust.getAdid()),                                //adjust提供的设备标识参数
            Pair("sw", sw ?: ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()).toString()),
            Pair("lang", lang ?: Global.lang),
            Pair("os", os ?: "android"),
            Pair("osv", osv ?: DeviceUtils.getSDKVersionCode().toString()),
            Pair("osvs", osvs ?: DeviceUtils.getSDKVersionName().toString()),
            Pair("mver", mver ?: ""),
            Pair("mfr", mfr ?: DeviceUtils.getManufacturer()),
            Pair("brand", brand ?: Build.BRAND),
            Pair("model", model ?: DeviceUtils.getModel()),
            Pair("sh", sh ?: ConvertUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()).toString()),
            Pair("so", so ?: if (ScreenUtils.isPortrait()) "portrait" else "landscape"),
            Pair(
                "nt",
                nt ?: NetworkUtils.getNetworkType().name.substring(8)
                    .lowercase(Locale.ENGLISH)
            ),                                                                          //去掉 NETWORK_ 前缀
            Pair(
                "tzoff",
                tzoff ?: (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000).toString()
            ),                                                                          //时区值
            Pair("rf", rf ?: Global.referrer),
            Pair("chn", chn ?: ""),
            Pair("dl", dl ?: Global.dl),
            Pair("pvc", pvc ?: "2"),                                     //默认传2
            Pair("uid", uid ?: Global.getUid()),                                      //用户id
            Pair("dpi", dpi ?: Resources.getSystem().displayMetrics.densityDpi.toString()),
            Pair("did_type", Global.getDidType(true)),
            /*********************************************************广告信息*********************************************************/
            Pair("promo_source", promoSource ?: PromoHelperProxy.INSTANCE.getPromoSource()),                        //广告来源
            Pair("promo_campaign", promoCampaign ?: PromoHelperProxy.INSTANCE.getPromoCampaign()),                      //广告Campaign
            Pair("promo_adgroup", promoAdgroup ?: PromoHelperProxy.INSTANCE.getPromoAdgroup()),                      //广告AdGroup
            Pair("promo_creative", promoCreative ?: PromoHelperProxy.INSTANCE.getPromoCreative()),
            Pair("promo_adgroup_id", promoAdgroupId ?: PromoHelperProxy.INSTANCE.getPromoAdgroupId()),
            Pair("promo_campaign_id", promoCampaignId ?: PromoHelperProxy.INSTANCE.getPromoCampaignId()),
            Pair("promo_msg", promoMsg ?: PromoHelperProxy.INSTANCE.getPromoMsg()),                                //备注
            Pair("promo_ad", promoAd ?: PromoHelperProxy.INSTANCE.getPromoAd()),
            Pair("promo_network_type", promoNetworkType ?: PromoHelperProxy.INSTANCE.getPromoNetworkType()),            //网络推广类型
            Pair("attribute_type", attributeType ?: PromoHelperProxy.INSTANCE.getAttributedType()),                               //归因来源类型 (fb etc..)
            Pair("cookies", Global.cookies),
            Pair("wua", wua ?: getDefaultUserAgent()),                                 //network ua
            Pair("install_vendor", getInstallVendor()),
            Pair("gms_detected", gmsDetected ?: "1"),
            Pair("svc", svc ?: "33"),
            Pair("mmp_id", mmpId ?: ""),
            Pair("mmp_type", mmpType ?: "adjust"),
            Pair("fo", Global._fo.toString()),

            Pair("iavc", Global.getIAVC()),
            Pair("install_id",installId?:Global.installId),
        )

        // The map is sized to the number of pairs. Insertion order only affects the order of the
        // returned map, because signing sorts the keys separately.
        val linkedHashMap = LinkedHashMap<String, String>(pairs.size)
        // Assignment overwrites, so if two pairs shared a key the later one would win.
        pairs.forEach { x: Pair<String, String> -> linkedHashMap[x.first] = x.second }

        return linkedHashMap
    }

    /**
     * sign encrypt with param
     */
    fun buildParam(secretKey: String): Map<String, String> {
        // Delegates with no extra parameters. encode takes its default of true, so the values come
        // back URL-encoded.
        return buildParam(emptyMap(), secretKey)
    }

    /**
     * sign encrypt with param
     */
    @SuppressLint("DefaultLocale")
    @JvmOverloads
    fun buildParam(params: Map<String, String>, secretKey: String, encode: Boolean = true): Map<String, String> {
        // A fresh snapshot is taken on every call, so defaults like rid, ts and nt reflect the
        // moment of this call.
        val paramMap = toMap()
        // 忽略空参数, 不参与签名
        val omitEmpty = paramMap.filter {
            // Empty and whitespace-only values are removed before signing. For example, oaid, mver
            // and chn default to "" and are therefore omitted. The caller's params are not
            // filtered, so blank values passed in there are still signed and sent.
            !it.value.isNullOrBlank()
        }
        // Copies into a mutable LinkedHashMap, because the filtered map is read-only and the sign
        // and encoded values must be written back into it.
        val simpleMap = LinkedHashMap(omitEmpty)
        // Caller entries replace defaults with the same key (for example a "uid" passed here wins)
        // and can add new keys. A "sign" passed here is overwritten once the signature is
        // computed.
        simpleMap.putAll(params)
        // Builds the string to sign from the raw values, before any encoding. The server therefore
        // has to verify against decoded values.
        val sb = StringBuilder().apply {
            // toSortedMap orders keys by natural String comparison, which is case-sensitive, so
            // "app" < "avc" < "brand" and uppercase keys sort before lowercase ones.
            simpleMap.toSortedMap().forEach { (key, value) ->
                append("&")
                append(key)
                append("=")
                append(value)
            }
        }
        // The MD5 is computed over the sorted query string, with secretKey passed as the salt
        // argument of EncryptUtils. The library returns the digest as hex, and lowercasing fixes
        // its case so it matches regardless of that output.
        val sign = EncryptUtils.encryptMD5ToString(sb.substring(1), secretKey)
            .lowercase(Locale.ENGLISH)
        // The sign is inserted after hashing, so it is never part of its own input. As a new key
        // it lands last in iteration order.
        simpleMap["sign"] = sign
        // Replacing the values of existing keys while iterating is not a structural change to an
        // insertion-ordered LinkedHashMap, so this loop does not throw
        // ConcurrentModificationException.
        simpleMap.forEach { (key, value) ->
            if (key != "sign") {
                // URLEncoder uses form encoding, so "a b" becomes "a+b" and "/" becomes "%2F". The
                // sign is skipped because it is plain hex. With encode false, values stay exactly
                // as they were signed.
                simpleMap[key] = if (encode) URLEncoder.encode(value, "UTF-8") else value
            }
        }
        return simpleMap
    }

    // Returns the WebView default user agent. If that call throws, it falls back to the JVM
    // "http.agent" property, or "" when that property is unset. An empty result is then dropped by
    // buildParam.
    private fun getDefaultUserAgent(): String {
        return try {
            WebSettings.getDefaultUserAgent(Utils.getApp())
        } catch (e: Exception) {
            System.getProperty("http.agent").orEmpty()
        }
    }

    // Returns the installer package name recorded for this app. Both a null result and an
    // exception become "", which buildParam then omits from the request and the signature.
    private fun getInstallVendor(): String {
        return try {
            Utils.getApp().packageManager.getInstallerPackageName(Utils.getApp().packageName) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Collects overrides for RequestParam. The setters from rid through uid return the Builder and
    // can be chained. The setters from dpi onward return Unit, so they must be called as separate
    // statements before build. Values without a setter here (for example wua) always use toMap's
    // defaults.
    class Builder {

        /**
         * Each field mirrors a constructor parameter, and null means "use the default". Setters
         * overwrite the stored value, so the last call wins.
         */
        private var rid: String? = null
        private var ts: String? = null
        private var app: String? = null
        private var avc: String? = null
        private var did: String? = null
        private var andid: String? = null
        private var oaid: String? = null
        private var adid: String? = null
        private var sw: String? = null
        private var lang: String? = null
        private var os: String? = null
        private var osv: String? = null
        private var osvs: String? = null
        private var mver: String? = null
        private var mfr: String? = null
        private var brand: String? = null
        private var model: String? = null
        private var sh: String? = null
        private var so: String? = null
        private var nt: String? = null
        private var tzoff: String? = null
        private var rf: String? = null
        private var chn: String? = null
        private var dl: String? = null
        private var pvc: String? = null
        private var uid: String? = null

        private var dpi: String? = null
        private var promoSource: String? = null
        private var promoCampaign: String? = null
        private var promoAdgroup: String? = null
        private var promoAd: String? = null
        private var promoCreative: String? = null
        private var promoAdgroupId: String? = null
        private var promoCampaignId: String? = null

        private var promoNetworkType: String? = null        //网络媒体代理商
        private var promoMsg: String? = null        //备注
        private var attributeType: String? = null

        private var gmsDetected: String? = null
        private var svc: String? = null
        private var mmpId: String? = null
        private var mmpType: String? = null
        private var installId: String? = null


        /**
         * apply runs the assignment on this Builder and returns the same instance, which allows
         * chaining.
         */
        fun rid(rid: String): Builder {
            return apply { this.rid = rid }
        }

        fun ts(ts: String): Builder {
            return apply { this.ts = ts }
        }

        fun app(app: String): Builder {
            return apply { this.app = app }
        }

        fun avc(avc: String): Builder {
            return apply { this.avc = avc }
        }

        fun did(did: String): Builder {
            return apply { this.did = did }
        }

        fun andid(andid: String): Builder {
            return apply { this.andid = andid }
        }

        fun oaid(oaid: String): Builder {
            return apply { this.oaid = oaid }
        }

        fun adid(adid: String): Builder {
            return apply { this.adid = adid }
        }

        fun sw(sw: String): Builder {
            return apply { this.sw = sw }
        }

        fun lang(lang: String): Builder {
            return apply { this.lang = lang }
        }

        fun os(os: String): Builder {
            return apply { this.os = os }
        }

        fun osv(osv: String): Builder {
            return apply { this.osv = osv }
        }

        fun osvs(osvs: String): Builder {
            return apply { this.osvs = osvs }
        }

        fun mver(mver: String): Builder {
            return apply { this.mver = mver }
        }

        fun mfr(mfr: String): Builder {
            return apply { this.mfr = mfr }
        }

        fun brand(brand: String): Builder {
            return apply { this.brand = brand }
        }

        fun model(model: String): Builder {
            return apply { this.model = model }
        }

        fun sh(sh: String): Builder {
            return apply { this.sh = sh }
        }

        fun so(so: String): Builder {
            return apply { this.so = so }
        }

        fun nt(nt: String): Builder {
            return apply { this.nt = nt }
        }

        fun tzoff(tzoff: String): Builder {
            return apply { this.tzoff = tzoff }
        }

        fun rf(rf: String): Builder {
            return apply { this.rf = rf }
        }

        fun chn(chn: String): Builder {
            return apply { this.chn = chn }
        }

        fun dl(dl: String): Builder {
            return apply { this.dl = dl }
        }

        fun pvc(pvc: String): Builder {
            return apply { this.pvc = pvc }
        }

        fun uid(uid: String): Builder {
            return apply { this.uid = uid }
        }

        /**
         * Unlike the setters above, this returns Unit. It cannot be followed by ".build()" in the
         * same chain.
         */
        fun dpi(dpi: String) {
            this.dpi = dpi
        }

        fun promoSource(promoSource: String) {
            this.promoSource = promoSource
        }

        fun promoCampaign(promoCampaign: String) {
            this.promoCampaign = promoCampaign
        }

        fun promoAdgroup(promoAdgroup: String) {
            this.promoAdgroup = promoAdgroup
        }

        fun promoAd(promoAd: String) {
            this.promoAd = promoAd
        }

        fun promoCreative(promoCreative: String) {
            this.promoCreative = promoCreative
        }

        fun promoAdgroupId(promoAdgroupId: String) {
            this.promoAdgroupId = promoAdgroupId
        }

        fun promoCampaignId(promoCampaignId: String) {
            this.promoCampaignId = promoCampaignId
        }

        fun promoNetworkType(promoNetworkType: String) {
            this.promoNetworkType = promoNetworkType
        }

        fun promoMsg(promoMsg: String) {
            this.promoMsg = promoMsg
        }

        fun attributeType(attributeType: String) {
            this.attributeType = attributeType
        }

        fun gmsDetected(gmsDetected: String) {
            this.gmsDetected = gmsDetected
        }

        fun svc(svc: String) {
            this.svc = svc
        }

        fun mmpId(mmpId: String) {
            this.mmpId = mmpId
        }

        fun mmpType(mmpType: String) {
            this.mmpType = mmpType
        }

        /**
         * Stores the install_id override. Left null, toMap falls back to Global.installId.
         */
        fun installId(installId:String){
            this.installId = installId
        }

        /**
         * Snapshots the Builder's current values into a new RequestParam. The Builder stays
         * usable, and later setter calls do not affect instances that were already built.
         */
        fun build(): RequestParam {
            return RequestParam(
                rid = rid,
                ts = ts,
                app = app,
                avc = avc,
                did = did,
                andid = andid,
                oaid = oaid,
                adid = adid,
                sw = sw,
                lang = lang,
                os = os,
                osv = osv,
                osvs = osvs,
                mver = mver,
                mfr = mfr,
                brand = brand,
                model = model,
                sh = sh,
                so = so,
                nt = nt,
                tzoff = tzoff,
                rf = rf,
                chn = chn,
                dl = dl,
                pvc = pvc,
                uid = uid,

                dpi = dpi,
                promoSource = promoSource,
                promoCampaign = promoCampaign,
                promoAdgroup = promoAdgroup,
                promoAd = promoAd,
                promoCreative = promoCreative,
                promoCampaignId = promoCampaignId,
                promoAdgroupId = promoAdgroupId,
                promoNetworkType = promoNetworkType,
                promoMsg = promoMsg,
                attributeType = attributeType,

                gmsDetected = gmsDetected,
                svc = svc,
                mmpId = mmpId,
                mmpType = mmpType,
                installId = installId
            )
        }
    }

}
