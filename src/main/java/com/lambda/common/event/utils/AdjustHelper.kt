/*
 * Wraps the Adjust SDK as an IPromoHelper. initSDK configures and starts Adjust once, and Adjust's
 * attribution callback copies the attribution fields into Preference-backed properties, so the
 * IPromoHelper getters read persisted values that survive restarts. The same values are also
 * forwarded as a Bundle to an optional listener. sendAppInstall and sendOther return false until
 * initSDK has run, then true once a network is known or once their timeout since the first
 * recorded init has passed. setDebug must be called before initSDK to select the sandbox
 * environment and debug logging.
 */
package com.lambda.common.event.utils

import android.content.Context
import com.lambda.common.http.IPromoHelper
import android.os.Bundle
import androidx.core.os.bundleOf
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.LogLevel
import com.lambda.common.event.Event
import com.lambda.common.http.Global
import com.lambda.common.http.Preference
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.atomic.AtomicBoolean

object AdjustHelper : IPromoHelper {

    private const val TAG = "AdjustHelper"

    /**
     * Milliseconds to wait for attribution before sendAppInstall gives up waiting; TIMEOUT_OTHER
     * is the shorter 30 s wait used by sendOther.
     */
    private const val TIMEOUT_APP_INSTALL = 120 * 1000L

    private const val TIMEOUT_OTHER = 30 * 1000L

    /**
     * Set by the first initSDK call and never cleared, so it also answers isAdjustAvailable.
     */
    private val isInit = AtomicBoolean()

    /**
     * Only one listener is held; passing null stops forwarding attribution bundles.
     */
    private var mAttributionListener: ((Bundle) -> Unit)? = null

    private var mPromoSource by Preference("promo_source", "")
    private var mPromoCampaign by Preference("promo_campaign", "")
    private var mPromoAdgroup by Preference("promo_adgroup", "")
    private var mPromoCreative by Preference("promo_creative", "")
    private var mPromoNetwork by Preference("promo_network", "")
    private var mPromoSdkTimestamp by Preference("promo_sdk_timestamp", 0L)
    private var costType by Preference("cost_type", "")
    private var costCurrency by Preference("cost_currency", "")
    private var costAmount by Preference("cost_amount", 0.0)

    /**
     * Persisted and written only while still 0, so it keeps the very first init time across
     * launches; the timeouts are measured from it.
     */
    private var promoRequestMillis by Preference("promo_request_millis", 0L)

    private var mIsDebug: Boolean = false

    fun setAttributionListener(listener: ((Bundle) -> Unit)?) {
        mAttributionListener = listener
    }

    private fun onAttributionChanged(attribution: AdjustAttribution?) {
        // A null attribution resets every stored field to an empty string or zero, which makes
        // getAttributed false again. Source and network are both taken from attribution.network.
        mPromoSource = attribution?.network ?: ""
        mPromoCampaign = attribution?.campaign ?: ""
        mPromoAdgroup = attribution?.adgroup ?: ""
        mPromoCreative = attribution?.creative ?: ""
        mPromoNetwork = attribution?.network ?: ""
        mPromoSdkTimestamp = System.currentTimeMillis()
        costAmount = attribution?.costAmount ?: 0.0
        costType = attribution?.costType ?: ""
        costCurrency = attribution?.costCurrency ?: ""

        mAttributionListener?.invoke(
            bundleOf(
                "promo_source" to mPromoSource,
                "promo_campaign" to mPromoCampaign,
                "promo_adgroup" to mPromoAdgroup,
                "promo_creative" to mPromoCreative,
                "promo_network" to mPromoNetwork,
                "cost_type" to costType,
                "cost_amount" to costAmount,
                "cost_currency" to costCurrency
            )
        )
    }

    override fun getAttributed(): Boolean = mPromoSource.isNotEmpty()

    override fun getAttributedType(): String {
        return "adjust-sdk"
    }

    override fun getPromoAd(): String {
        return ""
    }

    override fun getPromoAdgroup(): String {
        return mPromoAdgroup
    }

    override fun getPromoAdgroupId(): String {
        return ""
    }

    override fun getPromoCampaign(): String {
        return mPromoCampaign
    }

    override fun getPromoCampaignId(): String {
        return ""
    }

    override fun getPromoCreative(): String {
        return mPromoCreative
    }

    override fun getPromoMsg(): String {
        return ""
    }

    override fun getPromoNetworkType(): String {
        return mPromoNetwork
    }

    override fun getPromoSdkTimestamp(): Long {
        return mPromoSdkTimestamp
    }

    override fun getPromoSource(): String {
        return mPromoSource
    }

    /**
     * A non-empty id is stored as a "google" did first. The id then read back from Global may be
     * an earlier one when the callback delivers null or empty. It is sent both as a session
     * partner parameter and as a session callback parameter.
     */
    private fun addDidPartnerParams(id: String?) {
        if (id?.isNotEmpty() == true) {
            Global.setDid(id, "google")
        }
        val googleAdId = Global.getDid()
        if (googleAdId.isNotBlank()) {
            Adjust.addSessionPartnerParameter("um_did", googleAdId)
            Adjust.addSessionPartnerParameter("um_did_type", Global.getDidType())

            Adjust.addSessionCallbackParameter("um_did", googleAdId)
            Adjust.addSessionCallbackParameter("um_did_type", Global.getDidType())
        }
    }

    fun initSDK(context: Context, token: String) {
        // getAndSet lets only the first caller proceed; repeated or concurrent calls return early.
        if (isInit.getAndSet(true)) {
            if (Event.isDebug) {
                LogUtils.dTag(TAG, "already init")
            }
            return
        }

        if (promoRequestMillis == 0L) {
            promoRequestMillis = System.currentTimeMillis()
        }

        val environment =
            if (mIsDebug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(context, token, environment)
        AdjustFactory.setLogger(AdjustILogger.INSTANCE)
        if (mIsDebug) {
            config.setLogLevel(LogLevel.DEBUG)
        }

        // Registered on the config before Adjust.onCreate, so attributions delivered after start
        // reach onAttributionChanged.
        config.setOnAttributionChangedListener {
            onAttributionChanged(it)
        }
        config.setNeedsCost(true)

        Adjust.onCreate(config)
        Adjust.onResume()

        Adjust.trackEvent(AdjustEvent("SessionStart"))

        // The ad id arrives through a callback, so the partner parameters are added after initSDK
        // has already returned.
        Adjust.getGoogleAdId(context) { googleAdId: String? ->
            addDidPartnerParams(googleAdId)
        }
    }

    fun isAdjustAvailable(): Boolean {
        return isInit.get()
    }

    fun sendAppInstall(): Boolean {
        if (!isAdjustAvailable()) {
            return false
        }
        // Example: promoRequestMillis = 1,000 and now = 122,001 gives 121,001 > 120,000, so this
        // is true even without a network.
        return mPromoSource.isNotEmpty() || (System.currentTimeMillis() - promoRequestMillis) > TIMEOUT_APP_INSTALL
    }

    fun sendOther(): Boolean {
        if (!isAdjustAvailable()) {
            return false
        }
        return mPromoSource.isNotEmpty() || (System.currentTimeMillis() - promoRequestMillis) > TIMEOUT_OTHER
    }

    fun setDebug(debug: Boolean) {
        mIsDebug = debug
    }

}
