/*
 * Holds device and user identity plus several request-related values, each property delegated to
 * Preference with a key and a default. getDid tries the Google advertising id, then the Huawei
 * one, then the Adjust id. It caches the first result with its source label in mDid and mDidType,
 * and later calls return that cached value. getUid falls back to the cached did. The setters only
 * overwrite when given non-empty or positive input. updateCookies merges incoming cookies into one
 * "key=value&key=value" string.
 */
package com.lambda.common.http

import com.adjust.sdk.Adjust
import com.blankj.utilcode.util.AppUtils
import java.util.UUID

object Global {
    /**
     * Treated like an empty value: getDid neither returns this id early nor caches it from the
     * Google or Huawei lookups.
     */
    private const val emptyDid = "00000000-0000-0000-0000-000000000000"
    private var mDid by Preference("did", "")
    private var mDidType by Preference("did_type", "")

    @JvmStatic
    fun getDid(generate: Boolean = false): String {
        // A cached id short-circuits every provider lookup.
        if (mDid.isNotEmpty() && mDid != emptyDid) {
            return mDid
        }
        // Each source sits in its own try block, so an exception from one provider falls through
        // to the next.
        try {
            GmsAdvertisingIdClientHelper.INSTANCE.gaid.apply {
                if (isNotEmpty() && this != emptyDid) {
                    mDid = this
                    mDidType = "google"
                    return mDid
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            HmsAdvertisingIdClientHelper.INSTANCE.oaid.apply {
                if (isNotEmpty() && this != emptyDid) {
                    mDid = this
                    mDidType = "huawei"
                    return mDid
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            // The Adjust result is cached and returned without the empty check used for the other
            // sources. The UUID fallback runs only when this call throws and generate is true.
            Adjust.getAdid().apply {
                mDid = this
                mDidType = "adid"
                return mDid
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // fall back to a random id only when asked to
            if (generate) {
                mDid = UUID.randomUUID().toString()
                mDidType = "uuid"
            }
        }

        // Reached only when the Adjust call threw; returns the generated UUID or whatever was
        // stored before, possibly empty.
        return mDid
    }

    @JvmStatic
    fun getDidType(generate: Boolean = false): String {
        // The type stays empty until some did is resolved, so this triggers a lookup before
        // answering.
        if (mDidType.isEmpty()) {
            getDid(generate)
        }
        return mDidType
    }

    private var mUid by Preference("uid", "")

    @JvmStatic
    fun getUid(): String {
        if (mUid.isNotEmpty()) {
            return mUid
        }
        // Copies the cached did as it is, without calling getDid, so the uid is empty if no did
        // has been resolved yet.
        mUid = mDid
        return mUid
    }

    @JvmStatic
    fun setDid(did: String, type: String) {
        // The first non-empty did wins; later calls are ignored while one is stored, even a stored
        // all-zero id.
        if (mDid.isEmpty() && did.isNotEmpty()) {
            mDid = did
            mDidType = type
        }
    }

    @JvmStatic
    fun setUid(uid: String) {
        if (uid.isNotEmpty()) {
            mUid = uid
        }
    }

    @JvmStatic
    fun setFo(fo: Long) {
        // Zero and negative values are ignored, keeping the earlier stored value.
        if (fo > 0L) {
            _fo = fo
        }
    }

    var isLogin by Preference("is_login", false)

    var referrer by Preference("referrer", "")
    var dl by Preference("dl", "")
    var _fo by Preference("fo", 0L)
    var lang by Preference("lang", "en")
    var cookies by Preference("cookies", "")

    @JvmStatic
    fun updateCookies(data:List<Cookie>){
        val oldCookies = arrayListOf<Cookie>()
        // Pieces without exactly one '=' are dropped while parsing the stored string.
        cookies.split("&").forEach {
            val c = it.split("=")
            if (c.size == 2) {
                oldCookies.add(Cookie(c[0],c[1]))
            }
        }
        data.forEach { c->
            if(!c.key.isNullOrEmpty()){
                // A cookie with an existing key replaces it in place and keeps its position; a new
                // key is appended.
                oldCookies.indexOfFirst { it.key == c.key }.let {
                    if(it == -1){
                        oldCookies.add(c)
                    }else{
                        oldCookies[it] = c
                    }
                }
            }
        }
        // Entries with empty values are dropped, which removes them. Example: stored "a=1&b=2"
        // merged with b="" and c=3 gives "a=1&c=3".
        cookies = oldCookies
            .filter { !it.value.isNullOrEmpty() }
            .fold(arrayListOf<String>()){ o,v-> o.apply {  addAll(listOf("${v.key}=${v.value}")) } }.joinToString("&")
    }

    var iavc by Preference("iavc", "")

    // app version code, stored on first read
    fun getIAVC(): String {
        if (iavc.isBlank()) {
            iavc = AppUtils.getAppVersionCode().toString()
        }
        return iavc
    }

    var installId by Preference("install_id", "")
    var packageNamesSuffix = ""
}
