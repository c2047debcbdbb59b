/*
 * Gives app-wide access to resources, screen metrics, a first-day check and a VPN check. Resource
 * and size lookups all read the shared appContext, which has to be assigned before them.
 * getString, getColor, getDrawable and dp2px throw if it is still null, while the screen-size
 * getters return 0 instead.
 */
package com.c2f.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.TypedValue
import com.blankj.utilcode.util.Utils

object CommonUtil {
    var appContext: Context? = null

    fun getString(resId: Int): String {
        return appContext!!.resources.getString(resId)
    }

    fun getColor(resId: Int): Int {
        return appContext!!.resources.getColor(resId)
    }

    fun getDrawable(resId: Int): Drawable? {
        return appContext!!.resources?.getDrawable(resId)
    }

    /**
     * The scaled value is truncated toward zero: with density 2.75, 1 dp gives 2.75, which becomes
     * 2 px.
     */
    fun dp2px(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            appContext!!.resources.displayMetrics
        ).toInt()
    }

    fun getScreenWidth(): Int {
        return appContext?.resources?.displayMetrics?.widthPixels ?: 0
    }

    fun getScreenHeight(): Int {
        return appContext?.resources?.displayMetrics?.heightPixels ?: 0
    }

    /**
     * True while less than 86,400,000 ms have passed since the first install time. This reads the
     * context from Utils.getApp() and not from appContext.
     */
    fun isFirstDay(): Boolean {
        return (System.currentTimeMillis() - SystemUtils.getFirstInstallTime(Utils.getApp().applicationContext)) < 24 * 60 * 60 * 1000L
    }

    fun isVpnActive(context: Context): Boolean {
        val connectManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        //用来判断VPN的标记
        var isVpnInUse = false
        //获得连接管理器的网络请求的集合
        val networks: Array<Network> = connectManager.getAllNetworks()
        //遍历网络请求
        for (network in networks) {
            //获得当前请求的网络功能
            val capabilities = connectManager.getNetworkCapabilities(network)

            //通过功能判断，当前的网络请求是否时VPN
            isVpnInUse =
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: isVpnInUse
            if (isVpnInUse) {
                break
            }
        }
        return isVpnInUse

    }
}
