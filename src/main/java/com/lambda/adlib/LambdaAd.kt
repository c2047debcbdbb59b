/*
 * Defines the abstract base for one ad unit: it holds the unit's configuration and runtime state
 * (source, placement, type, revenue, close callback, owning activity) and gives subclasses
 * overridable no-op hooks for loading, showing, readiness and revenue. Every log call goes through
 * logAdEvent, which stamps the unit's identity onto a LogAdEvent.LogParam and hands it to the
 * logger fetched from LambdaAdSdk when the object is built. addDelayTime and resetDelayTime keep a
 * five-fold growing retry delay together with a retry counter. compareTo orders units by revenue,
 * highest first, so sorting a list of units ranks them for display. One of the init overloads must
 * run before application is read, because it is lateinit.
 */
package com.lambda.adlib

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import java.lang.ref.SoftReference

/**
 * Implements Comparable so that a plain sort of LambdaAd instances needs no comparator; the
 * ordering comes from getRevenue, which subclasses supply.
 */
abstract class LambdaAd : Comparable<LambdaAd> {
    companion object {

        /**
         * Integer status codes 1 to 14, handed to the (Int) -> Unit close callback type;
         * getAdCloseStatusAlias turns them back into their names for logs.
         */
        const val AD_CLOSE = 1 //广告展示关闭

        const val AD_SHOW_FAIL = 2
        const val AD_REMOVE = 3

        const val AD_NOT_READY = 4
        const val AD_FILL = 5
        const val AD_LOAD_FAIL = 6
        const val AD_CLOSE_REWARD_COMPLETE = 7 //激励视频关闭人为已看完
        const val AD_CLOSE_TERM = 8
        const val AD_SHOWING_ALREADY = 9
        const val AD_SHOWING = 10
        const val AD_CLOSE_REWARD_INCOMPLETE = 11 //激励视频关闭人为未看完
        const val AD_SHOWING_CTRL = 12
        const val AD_TIMEOUT = 13
        const val AD_CLICK = 14

        @Volatile
        var LAMBDA_AD_SHOW = false

        /** A main-thread Handler. */
        fun getMainHandler(): Handler = Handler(Looper.getMainLooper())

        //获取广告是否展示
        fun getAdShow(): Boolean {
            // Returns the shared process-wide flag, not anything about this particular ad
            // instance.
            return LAMBDA_AD_SHOW
        }

        /**
         * Maps a LambdaAdType number to its display text, e.g. 4 gives "Interstitial"; any number
         * outside 0 to 9 gives null. LogParam.adTypeAlias depends on this lookup.
         */
        fun getAdTypeAlias(adType: Int): String? {
            return when (adType) {
                LambdaAdType.TYPE_BANNER -> LambdaAdTypeAlias.TYPE_BANNER_TEXT
                LambdaAdType.TYPE_INTERSTITIAL -> LambdaAdTypeAlias.TYPE_INTERSTITIAL_TEXT
                LambdaAdType.TYPE_NATIVE -> LambdaAdTypeAlias.TYPE_NATIVE_TEXT
                LambdaAdType.TYPE_OPEN -> LambdaAdTypeAlias.TYPE_OPEN_TEXT
                LambdaAdType.TYPE_REWARDED_VIDEO -> LambdaAdTypeAlias.TYPE_REWARDED_VIDEO_TEXT
                LambdaAdType.TYPE_REWARDED_INTERSTITIAL -> LambdaAdTypeAlias.TYPE_REWARDED_INTERSTITIAL_TEXT
                LambdaAdType.TYPE_MREC -> LambdaAdTypeAlias.TYPE_MREC_TEXT
                LambdaAdType.TYPE_SMALL_NATIVE -> LambdaAdTypeAlias.TYPE_SMALL_NATIVE_TEXT
                LambdaAdType.TYPE_MEDIUM_NATIVE -> LambdaAdTypeAlias.TYPE_MEDIUM_NATIVE_TEXT
                LambdaAdType.TYPE_ANY -> LambdaAdTypeAlias.TYPE_ANY_TEXT
                else -> null
            }
        }

        /**
         * Codes outside 1 to 13 fall to the else branch and give an empty string rather than null;
         * AD_CLICK (14) is one of them.
         */
        fun getAdCloseStatusAlias(index: Int): String {
            return when (index) {
                AD_CLOSE -> "AD_CLOSE"
                AD_SHOW_FAIL -> "AD_SHOW_FAIL"
                AD_REMOVE -> "AD_REMOVE"
                AD_NOT_READY -> "AD_NOT_READY"
                AD_FILL -> "AD_FILL"
                AD_LOAD_FAIL -> "AD_LOAD_FAIL"
                AD_CLOSE_REWARD_COMPLETE -> "AD_CLOSE_REWARD_COMPLETE"
                AD_CLOSE_TERM -> "AD_CLOSE_TERM"
                AD_SHOWING_ALREADY -> "AD_SHOWING_ALREADY"
                AD_SHOWING -> "AD_SHOWING"
                AD_CLOSE_REWARD_INCOMPLETE -> "AD_CLOSE_REWARD_INCOMPLETE"
                AD_SHOWING_CTRL -> "AD_SHOWING_CTRL"
                AD_TIMEOUT -> "AD_TIMEOUT"
                else -> ""
            }
        }

    }

    /**
     * 1. 媒体广告源原名称前缀
     * 2. 广告平台
     */
    var mMedSource = ""

    /**
     * 3. 广告平台下的广告位
     */
    var mPlacementName = ""

    /**
     * 4. 广告位id
     */
    var mPlacementId: String? = null

    /**
     * 5. 广告类型
     */
    var mType = 0

    /**
     * 6. 广告加载的水平
     */
    var mOrder: Int? = 0

    /**
     * 7. 激励是否完成
     */
    var mIsRewardFinish = false

    /**
     *  8. 广告名称
     */
    var mName: String? = null

    /**
     *  9. 自动加载的开关
     */
    var mIsAutoLoad: Boolean? = null

    /**
     *  10. banner大小扩展的开关
     */
    var tryCollapseBanner: Boolean? = null

    /**
     *  11. 广告关闭后的回调监听
     */
    var mOnClose: ((Int) -> Unit)? = null

    /**
     *  12. 广告所在的Activity
     */
    var mContext: SoftReference<Activity>? = null

    /**
     *  13. Lsa插屏加载的开关
     */
    var mIsLoadLsaInter: Boolean? = null

    /**
     *  14. 广告收益
     */
    var mMyRevenue: Double? = 0.0

    /**
     *  15. 百分比
     */
    var mPer: Float? = 0f

    /**
     *  16. 加载次数
     */
    var reload = 0

    /**
     *  17. 加载广告间隔 动态变化的 初始值5s
     */
    var delayMillis = 5000L  //milli second

    /**
     *  18. 延时时间的倍数
     */
    private val delayMillisAdd = 5

    /**
     * Taken from LambdaAdSdk once, while the object is being constructed, so the SDK's logger must
     * be available before any subclass is instantiated; every logAdEvent call reuses this captured
     * instance.
     */
    private val mLogAdEvent: LogAdEvent = LambdaAdSdk.getLogEvent()

    /**
     *  19. 获取当前应用上下文
     */
    lateinit var application: Context

    /**
     *  20. 初始化配置信息
     */
    open fun init(context: Context, mName: String?) {
        // This overload sets only application and name and leaves mContext untouched, so mContext
        // stays null unless something else sets it.
        application = context
        this.mName = mName
    }

    open fun init(activity: Activity, mName: String?) {
        // A SoftReference does not keep the activity alive, so callers must allow for
        // mContext?.get() returning null once the activity has been collected.
        mContext = SoftReference(activity)
        application = activity.application
        this.mName = mName
    }

    /**
     *  21. 关闭监听
     */
    open fun setClose(mOnClose: ((Int) -> Unit)?) {
        // Replaces any earlier listener; passing null removes it, which is the same effect as
        // destroy.
        this.mOnClose = mOnClose
    }

    /**
     *  22. 在容器中展示广告
     */
    open fun showLambdaAd(viewGroup: ViewGroup, view: View? = null) {}

    /**
     *  23. 展示广告
     */
    open fun showLambdaAd(isDispLoseToLoad: Boolean, isLsa: Boolean = true) {}

    /**
     *  24. 展示Lsa广告
     */
    open fun showLsaLambdaAd(
        preActivityName: Boolean,
        activity: ComponentActivity,
        viewGroup: ViewGroup
    ) {
    }

    /**
     *  25. 记录日志
     */
    open fun logAdEvent(
        step: Int, logParam: LogAdEvent.LogParam = LogAdEvent.LogParam(), data: Any?= null
    ) {
        // The four identity fields below are written over whatever the caller put in logParam, so
        // those values always reflect this ad. adSource comes from mPlacementName, not from
        // mMedSource. When no logParam is passed, a fresh empty one is created for each call.
        val logAdEvent = mLogAdEvent
        logParam.adId = mPlacementId
        logParam.name = mName
        logParam.ad_type = mType
        logParam.adSource = mPlacementName
        logAdEvent.onLog(step, logParam, data)
    }

    /**
     *  26. 加载广告
     */
    open fun loadLambdaAd() {}


    /**
     *  27. 加载广告间隔的时间调整
     */
    private fun getReloadCount(): Int {
        // Works out how many times the delay has been multiplied, using log base delayMillisAdd of
        // the delay in seconds, minus one. For 5000 ms: 5 s, log5(5) = 1, result 0. For 25000 ms:
        // 25 s, log5(25) = 2, result 1. The seconds are found by integer division before the
        // conversion to floating point.
        val count = Math.log((delayMillis / 1000) * 1.0) / Math.log(delayMillisAdd * 1.0)
        return count.toInt() - 1
    }

    /**
     * Grows the delay five-fold on each call, 5 s, 25 s, 125 s, 625 s, and so on, and counts each
     * step in reload. No upper limit is applied here.
     */
    fun addDelayTime() {
        reload++
        delayMillis *= delayMillisAdd
    }

    /**
     * Puts the counter and the delay back to their starting values, so the next retry sequence
     * begins again at 5 s.
     */
    fun resetDelayTime() {
        reload = 0
        delayMillis = 5000L  //milli second
    }

    /**
     *  28. 广告销毁清理数据
     */
    open fun destroy() {
        // Only the close listener is cleared here, so no close status reaches the caller after
        // destroy. Subclasses that override this should call super to keep that behaviour.
        mOnClose = null
    }

    /**
     *  29. 主线程Handler
     */
    val mHandle: Handler by lazy {
        // Created on first access and then cached for this instance. getMainHandler, by contrast,
        // builds a new Handler on every call.
        Handler(Looper.getMainLooper())
    }

    /**
     *  30. 获取广告实体
     */
    open fun getAd(): Any? {
        // The base returns null; only subclasses expose the underlying ad object.
        return null
    }

    /**
     *  31. 获取收益信息 Double
     */
    open fun getRevenue(): Double? {
        // The base value 0.0 is what compareTo ranks with unless a subclass overrides this, so
        // un-overridden ads all tie.
        return 0.0
    }

    /**
     *  32. 获取广告收益实体类
     */
    open fun getRevenueAd(): Any? {
        // The base returns null; subclasses may return their own revenue object.
        return null
    }

    /**
     *  33. 获取广告是否去除
     */
    fun isAdRemove(): Boolean {
        // Delegates to the SDK-wide flag, so every instance gets the same answer.
        return LambdaAdSdk.getAdRemove()
    }

    /**
     *  34. 获取广告是否准备好
     */
    open fun isReady(): Boolean {
        // The base class always reports not ready; subclasses decide when they are.
        return false
    }

    /**
     *  35. 自动加载的开关
     */
    fun setAutoLoad(mIsAutoLoad: Boolean?) {
        // The type is nullable, so null stands as a third state distinct from true and false.
        this.mIsAutoLoad = mIsAutoLoad
    }

    /**
     *  36. 横幅广告扩展的开关
     */
    fun setCollapseBanner(tryCollapseBanner: Boolean?) {
        // Also nullable, so null is kept apart from an explicit false.
        this.tryCollapseBanner = tryCollapseBanner
    }

    /**
     * A generic event sink that takes a name and a Bundle, separate from the step-based
     * LogAdEvent.
     */
    interface LogEvent {
        fun onLog(eventName: String?, params: Bundle?)
    }

    /**
     * 日志记录的参数
     */
    interface LogAdEvent {
        /**
         * step is one of the LOG_* constants below; logParam arrives with its identity fields
         * already filled in by LambdaAd.logAdEvent.
         */
        fun onLog(step: Int, logParam: LogParam, data: Any?)

        companion object {

            /**
             * 2. 广告加载调用
             */
            const val LOG_LOAD = 1
            /**
             * 3. 广告加载成功
             */
            const val LOG_FILL = 2
            /**
             * 4. 广告加载失败
             */
            const val LOG_LOAD_FAIL = 3
            /**
             * 5. 广告请求成功
             */
            const val LOG_REQUEST = 4
            /**
             * 6. 广告展示调用
             */
            const val LOG_SHOW = 5
            /**
             * 7. 广告展示失败
             */
            const val LOG_SHOW_FAIL = 6
            /**
             * 8. 广告点击
             */
            const val LOG_CLICK = 7
            /**
             * 9. 广告收益上报
             */
            const val LOG_REVENUE = 8
            /**
             * 10. 单个sdk　init成功日志上报
             */
            const val LOG_INIT_SDK_SUCCESS = 9
            /**
             * 11. 广告请求失败
             */
            const val LOG_REQUEST_FAIL = 10
            /**
             * 12. sdks_init_complete回调时调用LOG
             */
            const val LOG_SDKS_INIT_COMPLETED = 11
            /**
             * 13. 开始初始化sdk
             */
            const val LOG_START_INIT_SDK = 12
            /**
             * 14. 远程配置更新
             */
            const val LOG_REMOTE_CONFIG_UPDATE = 13
            /**
             * 15. 广告收益上报（MREC）
             */
            const val LOG_REVENUE_MREC = 14
            /**
             * 16. 广告关闭参数上报
             */
            const val LOG_CLOSE = 15

            // Only steps 1 to 8 and LOG_REQUEST_FAIL have names; others, such as
            // LOG_INIT_SDK_SUCCESS (9) or LOG_CLOSE (15), give an empty string.
            fun getStepAlias(step: Int): String {
                return when (step) {
                    LOG_LOAD -> "LOG_LOAD"
                    LOG_FILL -> "LOG_FILL"
                    LOG_REQUEST_FAIL -> "LOG_REQUEST_FAIL"
                    LOG_REQUEST -> "LOG_REQUEST"
                    LOG_LOAD_FAIL -> "LOG_LOAD_FAIL"
                    LOG_SHOW -> "LOG_SHOW"
                    LOG_SHOW_FAIL -> "LOG_SHOW_FAIL"
                    LOG_CLICK -> "LOG_CLICK"
                    LOG_REVENUE -> "LOG_REVENUE"
                    else -> ""
                }
            }
        }

        /**
         * A mutable holder in which every field starts as null and is set only by callers or by
         * logAdEvent; the custom accessors just read and store the backing field.
         */
        class LogParam {
            /**
             * 1. 广告名称
             */
            var name: String? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 2. 广告加载时候的id
             */
            var adId: String? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 3. 获取广告加载到的媒体源
             */
            var adSource: String? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 4. 广告类型
             */
            var ad_type: Int? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * Worked out again on every read from ad_type, so it follows later changes; it is null
             * when ad_type is null or has no alias.
             */
            val adTypeAlias: String?
                get() {
                    return ad_type?.let { LambdaAd.getAdTypeAlias(it) }
                }
            /**
             * 5. 从调用load到回调fill的时间
             */
            var loadTime: Long? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 6. 获取广告的收益
             */
            var revenue: Double? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 7. 获取广告加载失败的code
             */
            var code: Int? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 8. 获取广告加载失败的错误信息
             */
            var errMsg: String? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 9. 记录广告source加载方式
             */
            var med_source: String? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 10. 记录广告是否ready
             */
            var is_ready: Boolean? = null
                get() = field
                set(value) {
                    field = value
                }

            /**
             * 11. 记录广告加载第几次
             */
            var reload: Int? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 12. 广告表示   resp_id
             */
            var resp_id:String? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 13. cache时长(上次加载后,经过的时间)
             */
            var cache_time:Long? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 14. is_connected
             */
            var is_connected:Int? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * 15. isVisible
             */
            var isVisible: Boolean? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             *  16. 收益的精度类型
             */
            var precisionType:Int? = null
                get() = field
                set(value) {
                    field = value
                }

            /**
             * 17. 广告的远程配置信息
             */
            var remoteConfigJson:String? = null
                get() = field
                set(value) {
                    field = value
                }
            /**
             * Prints every field, including nulls, which makes it usable as a whole-record log
             * line.
             */
            override fun toString(): String {
                return "LogParam(name=$name, adId=$adId, adSource=$adSource, ad_type=$ad_type, loadTime=$loadTime, revenue=$revenue, code=$code, errMsg=$errMsg, med_source=$med_source, is_ready=$is_ready, reload=$reload, resp_id =$resp_id, cache_time=$cache_time, is_connected=$is_connected, isVisible=$isVisible,precisionType=$precisionType, remoteConfigJson=$remoteConfigJson)"
            }
        }
    }

    /**
     *
     * 广告平台的定义
     */
    interface LambdaSource {
        companion object {
            const val MED_SOURCE_BIGO = "BIGO"
            const val MED_SOURCE_MAX = "MAX"
            const val MED_SOURCE_HUAWEI = "HUAWEI"
            const val MED_SOURCE_ADMOB = "ADMOB"
            const val MED_SOURCE_PANGLE = "PANGLE"
            const val MED_SOURCE_TOPON = "TOPON"
            const val MED_SOURCE_YANDEX = "YANDEX"
            const val MED_SOURCE_IRONSOURCE = "IRONSOURCE"
            const val MED_SOURCE_GOMORE = "GOMORE"
            const val MED_SOURCE_COLUMBUS = "COLUMBUS"
            const val MED_SOURCE_RTB = "RTB"
            const val MED_SOURCE_FACEBOOK = "FACEBOOK"
            /**
             * The numeric ids do not follow the declaration order (MAX is 2, HUAWEI is 3), and no
             * mapping between these numbers and the string names above is given here.
             */
            const val SOURCE_ADMOB = 1
            const val SOURCE_HUAWEI = 3
            const val SOURCE_MAX = 2
            const val SOURCE_BIGO = 4
            const val SOURCE_PANGLE = 5
            const val SOURCE_GROMORE = 9
            const val SOURCE_TOPON = 6
            const val SOURCE_YANDEX = 7
            const val SOURCE_IRONSOURCE = 8
            const val SOURCE_COLUMBUS = 11
            const val SOURCE_FACEBOOK = 10
        }
    }

    /**
     *
     * 广告排序数据的定义
     */
    interface LambdaStrategy {
        companion object {
            /**
             * Ranking modes, from price-first through fixed order to random.
             */
            const val STRATEGY_PRICE = 1 //价格优先
            const val STRATEGY_ORDER = 2 //顺序优先
            const val STRATEGY_RANDOM = 3 //随机
        }
    }

    /**
     *
     * 广告分类的定义
     */
    interface LambdaAdType {
        companion object {
            /**
             * TYPE_ANY is 0, the same as the default of mType, so an ad whose type was never set
             * logs as "Any".
             */
            const val TYPE_BANNER = 1
            const val TYPE_NATIVE = 2
            const val TYPE_REWARDED_VIDEO = 3
            const val TYPE_INTERSTITIAL = 4
            const val TYPE_OPEN = 5
            const val TYPE_REWARDED_INTERSTITIAL = 6
            const val TYPE_MREC = 7
            const val TYPE_SMALL_NATIVE = 8
            const val TYPE_MEDIUM_NATIVE = 9
            const val TYPE_ANY = 0
        }
    }

    interface LambdaAdTypeAlias {
        companion object {
            const val TYPE_BANNER_TEXT = "Banner"
            const val TYPE_NATIVE_TEXT = "Native"
            const val TYPE_REWARDED_VIDEO_TEXT = "Rewarded_Video"
            const val TYPE_INTERSTITIAL_TEXT = "Interstitial"
            const val TYPE_OPEN_TEXT = "OPEN"
            const val TYPE_REWARDED_INTERSTITIAL_TEXT = "Rewarded_Interstitial"
            const val TYPE_MREC_TEXT = "MREC"
            const val TYPE_SMALL_NATIVE_TEXT = "Small_Native"
            const val TYPE_MEDIUM_NATIVE_TEXT = "Medium_Native"
            const val TYPE_ANY_TEXT = "Any"
        }
    }

    /**
     *        去掉广告
     */
    fun interface LambdaAdRemove {
        /**
         * Declared as a fun interface so that a lambda can supply the removal flag.
         */
        fun getAdRemove(): Boolean
    }

    /**
     *   广告比较的规则
     */
    override fun compareTo(other: LambdaAd): Int {
        val self = this
        // A higher revenue returns -1, so it sorts earlier; for 0.5 against 0.2 the result is -1.
        // A null revenue counts as 0.0. Since every comparison with NaN is false, NaN compares
        // equal to anything. getRevenue may be called up to four times per comparison.
        return if ((self.getRevenue() ?: 0.0) > (other.getRevenue() ?: 0.0)) {
            -1
        } else if ((self.getRevenue() ?: 0.0) < (other.getRevenue() ?: 0.0)) {
            1
        } else {
            // Equal revenues give 0, so a stable sort keeps tied ads in their original order.
            0
        }
    }

}
