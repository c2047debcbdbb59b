/*
 * Gives Java callers static entry points for analytics events and ad revenue, delegating the work
 * to EventHelper. Each overload that takes a string parses it as a JSON object into a map with
 * GsonUtils, turns the entries into typed arguments and calls the typed overload. init must run
 * before logEvent, which throws otherwise, and only the first init reaches EventHelper.init.
 * onAdRevenuePaid and setAction do not check init.
 */
package com.lambda.common.event

import android.os.Bundle

import com.lambda.common.event.core.Action
import com.lambda.common.event.core.InitParam
import com.lambda.common.event.utils.EventHelper
import com.blankj.utilcode.util.GsonUtils

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

object Event{

    private val isInit = AtomicBoolean()
    var isDebug = false
    var useHmsInstallReferrer = true
    var logAdjustEvent:((String, String)->Unit)?= null

    @JvmStatic
    fun init(param: InitParam){
        // getAndSet makes concurrent or repeated init calls safe to race: only the first proceeds,
        // and later params are ignored.
        if(isInit.getAndSet(true)){
            return
        }
        EventHelper.init(param)
    }

    @JvmStatic
    fun logEvent(eventName: String, eventParam: String){
        // Each value is put into the bundle as Serializable. JSON numbers are put in as doubles,
        // so 5 becomes 5.0, and null values stay null.
        val map = GsonUtils.fromJson<Map<String, Any?>>(eventParam, GsonUtils.getMapType(String::class.java, Any::class.java))
        val param = Bundle().apply {
            for (entry in map){
                putSerializable(entry.key, entry.value as Serializable?)
            }
        }
        logEvent(eventName, param)
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, bundle: Bundle = Bundle(), serverOnly: Boolean = false){
        // Throws IllegalArgumentException if init has not run.
        if(!isInit.get()){
            throw IllegalArgumentException("Event has not init!")
        }
        EventHelper.logEvent(eventName, bundle, serverOnly)
    }

    @JvmStatic
    @JvmOverloads
    fun onAdRevenuePaid(source:String, revenue:Double, currency:String, networkName:String ?= null, adUnitId:String? = null, placement: String? = null, adFormat:String? = null, precisionType:Int? = null){
        EventHelper.onAdRevenuePaid(source, revenue, currency, network = networkName, adFormat = adFormat, adUnit = adUnitId, placement = placement, precision = precisionType)
    }

    @JvmStatic
    fun onAdRevenuePaid(eventParam: String){
        val eMap = GsonUtils.fromJson<Map<String, Any?>>(eventParam, GsonUtils.getMapType(String::class.java, Any::class.java))
        // Missing keys fall back to "applovin_max_sdk", 0.0, "USD" and an empty network name. Ad
        // unit, placement and format stay null, and a revenue value that is not numeric throws
        // NumberFormatException.
        val source = eMap["source"]?.toString() ?: "applovin_max_sdk"
        val revenue = eMap["revenue"]?.toString()?.toDouble() ?: 0.0
        val currency = eMap["currency"]?.toString() ?: "USD"
        val networkName = eMap["network_name"]?.toString() ?: ""
        val adUnitId = eMap["ad_unit_id"]?.toString()
        val placement = eMap["placement"]?.toString()
        val adFormat = eMap["ad_format"]?.toString()
        // JSON numbers arrive as doubles, so parse through Double before taking the Int
        val precisionType = eMap["precision_type"]?.toString()?.toDouble()?.toInt() ?: 0
        onAdRevenuePaid(source, revenue, currency, networkName, adUnitId, placement, adFormat, precisionType)
    }
    @JvmStatic
    fun init(initParam: String){
        val eMap = GsonUtils.fromJson<Map<String, Any?>>(initParam, GsonUtils.getMapType(String::class.java, Any::class.java))
        // A missing key gives an empty string; a present value that is not a string throws
        // ClassCastException from the cast.
        val baseUrl = eMap["base_url"] as String? ?: ""
        val serviceKey = eMap["secret_key"] as String? ?: ""
        val param = InitParam.Builder(baseUrl, serviceKey).build()
        init(param)
    }
    @JvmStatic
    fun setAction(action: Action){
        // Replaces EventHelper's action directly and can be called before init.
        EventHelper.action = action
    }
}
