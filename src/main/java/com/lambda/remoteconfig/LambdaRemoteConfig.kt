/*
 * Serves key/value settings to the app from a cache of fetched values, falling back to a cache of
 * defaults loaded from an XML resource. A caller sets the settings, may load defaults, then calls
 * fetchAndActivate. That path fetches over HTTP only when the last saved fetch is older than the
 * minimum interval, stores the returned values as strings, and notifies the single change and
 * complete listeners. Both caches are reached through lazily created cache clients, and an
 * isComplete flag is shared by all paths that fire the complete listener.
 */
package com.lambda.remoteconfig

import android.app.Application
import android.util.Log

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.lambda.common.http.AppException
import com.lambda.common.http.Callback
import com.lambda.remoteconfig.internal.DefaultsXmlParser
import com.lambda.remoteconfig.internal.LambdaConfigCacheClient
import com.lambda.remoteconfig.internal.LambdaRemoteConfigSettings
import com.lambda.remoteconfig.internal.LocalRemoteConfigDTO
import com.lambda.remoteconfig.tasks.OnChangeListener
import com.lambda.remoteconfig.tasks.OnCompleteListener
import com.lambda.remoteconfig.utils.GsonUtil
import com.lambda.remoteconfig.utils.HttpHelper
import com.lambda.remoteconfig.utils.Preference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Collections
import java.util.concurrent.TimeUnit

class LambdaRemoteConfig(private val context: Application) {
    companion object {
        const val TAG = "LambdaRemoteConfig"

        private const val NAME = "LambdaRemoteConfig"
        private var instance: LambdaRemoteConfig? = null

        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_DOUBLE: Double = 0.0
        const val DEFAULT_VALUE_FOR_LONG: Long = 0
        const val DEFAULT_VALUE_FOR_STRING = ""
        val DEFAULT_VALUE_FOR_BYTE_ARRAY = ByteArray(0)

        const val LAST_FETCH_STATUS_FAILURE: Int = 1
        const val LAST_FETCH_STATUS_NO_FETCH_YET: Int = 0
        const val LAST_FETCH_STATUS_SUCCESS: Int = -1
        const val LAST_FETCH_STATUS_THROTTLED: Int = 2
        const val CONNECTION_TIMEOUT_IN_SECONDS: Long = 60
        val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS: Long =
            TimeUnit.HOURS.toSeconds(12) // Default: 12 hour

        const val VALUE_SOURCE_STATIC: Int = 0
        const val VALUE_SOURCE_DEFAULT: Int = 1
        const val VALUE_SOURCE_REMOTE: Int = 2

        const val DATA_LOCAL_KEY = "_data_local_key"
        const val DATA_DEFAULT_KEY = "_data_default_key"

        /**
         * Synchronized so that concurrent first calls build one instance; later calls return it
         * and ignore their argument.
         */
        @Synchronized
        fun getInstance(application: Application): LambdaRemoteConfig {
            if (instance == null) {
                instance = LambdaRemoteConfig(application)
            }
            return instance!!
        }
    }

    /**
     * Runs before either lazy cache client is created, because the clients are only built on first
     * access.
     */
    init {
        Preference.init(context, NAME)
    }

    private val localConfigCacheClient by lazy {
        LambdaConfigCacheClient(
            DATA_LOCAL_KEY
        )
    }
    private val defaultConfigCacheClient by lazy {
        LambdaConfigCacheClient(
            DATA_DEFAULT_KEY
        )
    }
    /**
     * Must be set through setConfigSettingsAsync before activate runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var remoteConfigSettings: LambdaRemoteConfigSettings
    private var onChangeListener: OnChangeListener? = null
    private var onCompleteListener: OnCompleteListener? = null
    /**
     * Once true, no path calls onCallbackCompleteListener again, so the complete listener fires at
     * most once per instance.
     */
    private var isComplete = false

    /**
     * Picks one whole map with no per-key merge: if local holds {a} and defaults hold {a, b}, the
     * result is only {a}.
     */
    private fun getMapHandle(): Map<String, String> {
        val localDTO = localConfigCacheClient.getData()
        val defaultDTO = defaultConfigCacheClient.getData()

        return localDTO?.data ?: (defaultDTO?.data) ?: HashMap()
    }

    private fun getLocalMapHandle(): Map<String, String> {
        val localDTO = localConfigCacheClient.getData()

        return localDTO?.data ?: HashMap()
    }

    private fun getDefaultMapHandle(): Map<String, String> {
        val defaultDTO = defaultConfigCacheClient.getData()

        return defaultDTO?.data ?: HashMap()
    }

    fun getAll(): Map<String, String> {
        return getMapHandle()
    }

    //region get
    fun <T> getObj(key: String): T {
        val local = getLocalMapHandle()[key]
        // The cast is unchecked, so a wrong T fails only where the caller uses the value.
        return if (local == null) getDefaultMapHandle()[key] as T else local as T
    }

    fun getString(key: String): String? {
        val local = getLocalMapHandle()[key]
        // A local empty string still wins; only a missing local key falls back to defaults.
        return if (local == null) getDefaultMapHandle()[key] else local
    }

    fun getBoolean(key: String): Boolean? {
        // The strict parse accepts only "true" or "false", so a local "yes" yields null and the
        // default value is tried instead.
        return getLocalMapHandle()[key]?.toBooleanStrictOrNull()
            ?: (getDefaultMapHandle()[key]?.toBooleanStrictOrNull())
    }

    fun getLong(key: String): Long? {
        return getLocalMapHandle()[key]?.toLongOrNull() ?: (getDefaultMapHandle()[key]?.toLongOrNull())
    }

    fun getDouble(key: String): Double? {
        return getLocalMapHandle()[key]?.toDoubleOrNull()
            ?: (getDefaultMapHandle()[key]?.toDoubleOrNull())
    }
    //endregion

    //region listener
    fun addOnChangeListener(listener: OnChangeListener) {
        // Replaces any earlier listener rather than adding to a list; the same holds for
        // addOnCompleteListener.
        onChangeListener = listener
    }

    fun addOnCompleteListener(listener: OnCompleteListener) {
        onCompleteListener = listener
    }
    //endregion

    fun setConfigSettingsAsync(remoteConfigSettings: LambdaRemoteConfigSettings) {
        this.remoteConfigSettings = remoteConfigSettings
    }

    fun setDefaultsAsync(resourceId: Int) {
        // Parsing runs in a coroutine on the Main dispatcher, so the defaults are stored after
        // this call returns.
        fetch().launch {
            val map = DefaultsXmlParser.getDefaultsFromXml(context, resourceId)
            setDefaultsWithStringsMapAsync(map)
        }
    }

    private fun setDefaultsWithStringsMapAsync(map: Map<String, String>) {
        defaultConfigCacheClient.setData(LocalRemoteConfigDTO(data = map))

        if (isComplete.not()) {
            onCallbackCompleteListener()
        }
    }

    fun fetchAndActivate(remoteConfigKeys: List<String>): LambdaRemoteConfig {
        fetch().launch {
            activate(remoteConfigKeys)
        }
        // Returns at once for chaining; the fetch and activation finish later in the launched
        // coroutine.
        return this
    }

    private suspend fun fetchRemoteConfig(remoteConfigKeys: List<String>) {
        val baseUrl = remoteConfigSettings.baseUrl
        val secretKey = remoteConfigSettings.secretKey
        // Keys are sent as one comma-joined value, for example ["a", "b"] becomes "a,b".
        val map = Collections.singletonMap("keys", remoteConfigKeys.joinToString(","))
        HttpHelper.request(
            baseUrl, secretKey, "api/v1/remote_config",
            map, object : Callback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    // Snapshot of the stored text before the write; when nothing local is stored
                    // yet, the default text is compared instead, so a first fetch that differs
                    // from defaults also counts as a change.
                    val lastLocalValue = localConfigCacheClient.getLocalStringData()
                        .let { str ->
                            if (str.isNullOrBlank()) {
                                defaultConfigCacheClient.getLocalStringData()
                            } else str
                        }

                    //處理"字串化"資料，缺少的值改用預設資料
                    val mapData = mutableMapOf<String, String>()
                    remoteConfigKeys.forEach { str ->
                        val finalValue = if (t.get(str) == null)
                            // A key absent from the response keeps its default value.
                            defaultConfigCacheClient.getData()?.data?.get(str) else {
                            // Objects, arrays and null are kept as JSON text. Primitives are stored through
                            // asString.
                            if (t.get(str) !is JsonPrimitive) {
                                //偵測子層是否還有 Object
                                GsonUtil.toJson(t.get(str))
                            } else {
                                // Primitives are stored as plain text, for example the number 5
                                // becomes "5" and true becomes "true".
                                t.get(str).asString
                            }
                        }

                        // A key with neither a response value nor a default is left out of the
                        // stored map.
                        if (finalValue != null) mapData[str] = finalValue
                    }

                    // The save time written here is what activate later compares against the
                    // minimum fetch interval.
                    val localDTO = LocalRemoteConfigDTO(
                        saveTimeSecond = getCurrentTimeSecond(),
                        data = mapData
                    )
                    localConfigCacheClient.setData(localDTO, false)
                    val current = localConfigCacheClient.getLocalStringData()

                    if (isComplete.not()) {
                        onCallbackCompleteListener()
                    }

                    // Change is detected by comparing the stored text before and after the write,
                    // so reordered or rewritten content that serializes the same raises no event.
                    if (lastLocalValue != current) {
                        onChangeListener?.onChange()
                    }
                }

                // Failure only logs; the local cache is untouched and the complete listener is not
                // fired here.
                override fun onFailed(e: AppException) {
                    e.printStackTrace()
                    Log.d(TAG, "onFailed : $e")
                }

                override fun onRequest() {
                }

            })
    }

    private suspend fun activate(remoteConfigKeys: List<String>) {
        val defaultDto = defaultConfigCacheClient.getData()
        // Cached defaults are enough to report completion before any network result arrives.
        if (defaultDto?.data != null && isComplete.not()) {
            onCallbackCompleteListener()
        }

        val currentTime = getCurrentTimeSecond()
        val lastFetchTimeSecond = localConfigCacheClient.getData()?.saveTimeSecond

        // With no saved fetch time, a fetch always happens.
        if (lastFetchTimeSecond == null) fetchRemoteConfig(remoteConfigKeys)
        else {
            val value = currentTime - lastFetchTimeSecond
            // The comparison is strict: with an interval of 43200, a save at 1000 and now 44200,
            // the difference is 43200 and no fetch runs; at 44201 it does.
            if (value > remoteConfigSettings.minimumFetchIntervalInSeconds) fetchRemoteConfig(
                remoteConfigKeys
            )
        }
    }

    private fun getCurrentTimeSecond(): Long {
        // Integer division drops the milliseconds, for example 1999 ms gives 1 second.
        return System.currentTimeMillis() / 1000
    }

    private fun onCallbackCompleteListener() {
        // The flag is set before the listener is launched, so checks made in between already skip
        // a second call.
        isComplete = true
        fetch().launch {
            onCompleteListener?.onComplete()
        }
    }

    /**
     * Each call builds a new scope on the Main dispatcher; nothing here keeps or cancels it.
     */
    fun fetch(): CoroutineScope = CoroutineScope(Dispatchers.Main)

    fun startLoadingConfigsFromDisk() {
        // The results are discarded; the calls create both lazy cache clients and run whatever
        // loading getData performs.
        fetch().launch {
            localConfigCacheClient.getData()
            defaultConfigCacheClient.getData()
        }
    }
}
