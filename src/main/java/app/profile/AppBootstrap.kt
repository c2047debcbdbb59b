/*
 * Gathers unrelated callback implementations and static helpers into one class that has no state
 * of its own. The companion builds a file-backed preferences store on an IO coroutine scope,
 * rebuilds a SavedStateHandle from saved or initial bundles, returns the running MainApplication
 * and draws straight-line paths. Instance methods register an instance in the shared
 * InstanceRegistry under a class lock and then notify the registration hook. They also adapt Task
 * results for bundle requests, log profile-installer results and level-gated messages under one
 * tag, and register JSON encoders for the session report types. The WebView provider methods
 * throw, and the text and input methods pass values through or do nothing.
 */
package app.profile

import android.content.Context
import android.graphics.Path
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView

import androidx.lifecycle.SavedStateHandle
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback

import app.config.AppOptions

import app.datastore.core.DataStoreImpl
import app.datastore.core.MigrationInitTask
import app.datastore.handlers.CorruptionHandler
import app.datastore.preferences.PreferenceDataStore
import app.datastore.preferences.PreferencesFileProducer
import app.datastore.serializer.PreferencesSerializer
import app.datastore.storage.FileStorage

import app.encoders.EncoderConfig
import app.encoders.json.JsonDataEncoderBuilder

import java.io.File

import app.hooks.impl.DefaultRegistrationHook

import app.registration.AuthListener
import app.registration.InstanceRegistrar

import app.registry.InstanceRegistry
import app.registry.RegisteredInstance

import app.runtime.WebViewProviderFactory

import app.sessions.AndroidApplicationEncoder
import app.sessions.AndroidApplicationInfo
import app.sessions.AndroidApplicationInfoValue
import app.sessions.AndroidOs
import app.sessions.AndroidOsEncoder
import app.sessions.AndroidOsValue
import app.sessions.ApplicationEncoder
import app.sessions.ApplicationInfo
import app.sessions.ApplicationInfoValue
import app.sessions.DataCollectionStatus
import app.sessions.DataCollectionStatusEncoder
import app.sessions.DataCollectionStatusValue
import app.sessions.Device
import app.sessions.DeviceEncoder
import app.sessions.DeviceValue
import app.sessions.Event
import app.sessions.EventEncoder
import app.sessions.EventValue
import app.sessions.Report
import app.sessions.ReportEncoder
import app.sessions.ReportValue
import app.sessions.Session
import app.sessions.SessionDetails
import app.sessions.SessionDetailsEncoder
import app.sessions.SessionDetailsValue
import app.sessions.SessionEncoder
import app.sessions.SessionValue
import app.sessions.SessionsSettings
import app.sessions.SessionsSettingsEncoder
import app.sessions.SessionsSettingsValue

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import app.text.TextHelper

import com.c2f.MainApplication
import com.google.android.gms.internal.measurement.RegistrationHooks

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/**
 * The class has no fields of its own, so every instance, including each one held by the companion,
 * behaves the same.
 */
class AppBootstrap() : TextHelper, InstanceRegistrar, DiagnosticsCallback,
    WebViewProviderFactory, Continuation<Bundle?, Bundle?>, SuccessContinuation<Any?, Bundle?> {

    companion object {
        /**
         * Each named field holds a separate instance, created when the companion is first
         * initialized.
         */
        @JvmField
        val SHARED_INSTANCE = AppBootstrap()

        /**
         * Shared empty array returned by getWebViewFeatures, so no array is allocated per call.
         */
        @JvmField
        val EMPTY_STRINGS: Array<String> = arrayOf()

        @JvmField
        val DEFAULT_INSTANCE = AppBootstrap()

        @JvmField
        val LOCAL_INSTANCE = AppBootstrap()

        @JvmField
        val TEMP_INSTANCE = AppBootstrap()

        @JvmField
        val CACHED_INSTANCE = AppBootstrap()

        @JvmField
        val LAZY_INSTANCE = AppBootstrap()

        @JvmField
        val FALLBACK_INSTANCE = AppBootstrap()

        @JvmField
        val TRACKING_INSTANCE = AppBootstrap()

        @JvmField
        val EXTRA_INSTANCE = AppBootstrap()

        @JvmField
        val SPARE_INSTANCE = AppBootstrap()

        /**
         * Builds a preferences DataStore whose file comes from owner and whose corruption handler
         * is root. The store's work runs in a scope on Dispatchers.IO, and the result wraps the
         * store in PreferenceDataStore twice.
         */
        @JvmStatic
        fun createPipeline(
            root: CorruptionHandler,
            owner: () -> File
        ): PreferenceDataStore {

            val handlers =
                emptyList<Any?>()

            val ioDispatcher =
                Dispatchers.IO

            // With a SupervisorJob, a failed child coroutine does not cancel the scope or its
            // sibling coroutines.
            val parentJob =
                SupervisorJob()

            val scope =
                CoroutineScope(
                    ioDispatcher
                        .plus(parentJob)
                )

            val storage =
                FileStorage(
                    PreferencesSerializer.INSTANCE,
                    PreferencesFileProducer(owner, 0)
                )

            val store = DataStoreImpl(storage, listOf(
                MigrationInitTask(
                    handlers,
                    null
                )
            ), root, scope )
            return PreferenceDataStore(PreferenceDataStore(store))

        }

        /**
         * Covers three cases. With no saved bundle and no initial one, the handle is empty. With
         * only initial, it gets a copy of initial's entries. With saved, the parallel "keys" and
         * "values" lists are paired by index and initial is ignored.
         */
        @JvmStatic
        fun restoreSavedState(
            saved: Bundle?,
            initial: Bundle?
        ): SavedStateHandle {

            if (saved == null) {

                if (initial == null) {
                    return SavedStateHandle()
                }

                // Entry order from initial is not kept here, unlike the LinkedHashMap used for
                // saved state.
                val map = HashMap<String, Any?>()

                for (key in initial.keySet()) {
                    map[key] = initial.get(key)
                }

                return SavedStateHandle(map)
            }

            val keys =
                saved.getParcelableArrayList<Parcelable>("keys")

            val values =
                saved.getParcelableArrayList<Parcelable>("values")

            // A missing list or a length mismatch, such as 3 keys and 2 values, cannot be paired,
            // so the bundle is rejected.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException(
                    "Invalid bundle passed as restored state"
                )
            }

            val map = LinkedHashMap<String, Any?>()

            // Pairs by position: keys [a, b] and values [x, y] give {a=x, b=y}, in that order.
            for (i in keys.indices) {

                // Each key must be a String; any other entry fails this cast with
                // ClassCastException.
                val key = keys[i] as String

                val value = values[i]

                map[key] = value
            }

            return SavedStateHandle(map)
        }

        @JvmStatic
        fun getApp(): MainApplication {
            // Throws NullPointerException if called before MainApplication.instance is set.
            return MainApplication.instance!!
        }

        /**
         * Returns a path holding one straight segment; for example, (0,0) to (10,5) gives a single
         * line between those points.
         */
        @JvmStatic
        fun createLinePath(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): Path {

            val path = Path()

            path.moveTo(startX, startY)

            path.lineTo(endX, endY)

            return path
        }

    }

    /**
     * Creates or reuses the instance registered under the options' key and attaches the listener to it.
     */
    fun registerInstance(context: android.content.Context?, appOptions: AppOptions?, auth: AuthListener?) {
        // The lock on the registry class makes lookup and insert one step, so two concurrent calls
        // with the same key share one instance. With null options nothing is registered, but the
        // hook below still runs.
        synchronized(InstanceRegistry::class.java) {
            if (appOptions != null) {
                var instance = InstanceRegistry.instances.get(appOptions.getKey()) as RegisteredInstance?
                if (instance == null) {
                    instance = RegisteredInstance(context, appOptions)
                    InstanceRegistry.instances[appOptions.getKey()] = instance
                    appOptions.getName()
                    appOptions.getKey()
                }
                instance.register(auth)
                appOptions.getName()
                appOptions.getKey()
            }
        }
        (RegistrationHooks.hook).let {
            // This runs outside the lock. With no hook set the method ends here; otherwise the
            // hook must be a DefaultRegistrationHook or the cast below throws.
            if (it == null) {
                return
            }
            (it as DefaultRegistrationHook).onRegistered()
        }
    }

    /**
     * Unwraps a finished request task. A successful task yields its bundle, which may be null. A
     * failure is logged at debug level when the "Rpc" tag allows it, then rethrown as IOException
     * "SERVICE_NOT_AVAILABLE" with the task's exception as cause, which fails the continued task.
     */
    override fun then(task: Task<Bundle?>): Bundle? {
        if (task.isSuccessful()) {
            return task.getResult()
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: " + task.getException())
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.getException())
    }

    /**
     * Maps a bundle to a completed task, turning any bundle that contains the "google.messenger"
     * key into a null result; a non-Bundle input fails the cast.
     */
    override fun then(o: Any?): Task<Bundle?> {
        val data = o as Bundle?
        return Tasks.forResult(if (data != null && data.containsKey("google.messenger")) null else data)
    }

    /**
     * Logs the same fixed message whatever code and data arrive.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getWebViewFeatures(): Array<String> {
        return EMPTY_STRINGS
    }

    /**
     * The four helpers pass Android's level constants (2 verbose, 3 debug, 5 warn, 6 error) to
     * canLog, and all log under one tag.
     */
    fun logWarn(msg: String, throwable: Exception?) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", msg, throwable)
        }
    }

    fun logVerbose(msg: String) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logDebug(msg: String) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logError(msg: String, throwable: Exception?) {
        if (canLog(6)) {
            Log.e("FirebaseCrashlytics", msg, throwable)
        }
    }

    /**
     * Always reports false and leaves the spannable untouched.
     */
    fun processSpannable(spannable: Spannable): Boolean {
        return false
    }

    /**
     * Throws on every call, as createWebView does, so no code path may rely on this factory for
     * WebView internals.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    // Warnings and errors are always logged; lower levels only when enabled for the tag.
    fun canLog(level: Int): Boolean {
        // Because of short-circuiting, isLoggable is consulted only for levels below 4. For
        // example, canLog(3) depends on it, while canLog(5) is true without a lookup.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * No-op, like setEnabled and setAllCaps.
     */
    fun setEmojiEnabled(flag: Boolean) {}

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    /**
     * Returns the listener unchanged, with no wrapping.
     */
    fun getKeyListener(listener: KeyListener): KeyListener {
        return listener
    }

    /**
     * Requires a JsonDataEncoderBuilder, since any other EncoderConfig fails the cast. Each of the
     * ten encoders is registered for both the interface and its value class, so an object is
     * encoded the same whichever of the two types the lookup uses.
     */
    fun configure(builder: EncoderConfig) {
        val encoder = ReportEncoder.INSTANCE
        val dataBuilder = builder as JsonDataEncoderBuilder
        dataBuilder.registerEncoder(Report::class.java, encoder)
        dataBuilder.registerEncoder(ReportValue::class.java, encoder)

        val sessionEncoder = SessionEncoder.INSTANCE
        dataBuilder.registerEncoder(Session::class.java, sessionEncoder)
        dataBuilder.registerEncoder(SessionValue::class.java, sessionEncoder)

        val applicationEncoder = ApplicationEncoder.INSTANCE
        dataBuilder.registerEncoder(ApplicationInfo::class.java, applicationEncoder)
        dataBuilder.registerEncoder(ApplicationInfoValue::class.java, applicationEncoder)

        val androidApplicationEncoder = AndroidApplicationEncoder.INSTANCE
        dataBuilder.registerEncoder(AndroidApplicationInfo::class.java, androidApplicationEncoder)
        dataBuilder.registerEncoder(AndroidApplicationInfoValue::class.java, androidApplicationEncoder)

        val sessionDetailsEncoder = SessionDetailsEncoder.INSTANCE
        dataBuilder.registerEncoder(SessionDetails::class.java, sessionDetailsEncoder)
        dataBuilder.registerEncoder(SessionDetailsValue::class.java, sessionDetailsEncoder)

        val androidOsEncoder = AndroidOsEncoder.INSTANCE
        dataBuilder.registerEncoder(AndroidOs::class.java, androidOsEncoder)
        dataBuilder.registerEncoder(AndroidOsValue::class.java, androidOsEncoder)

        val deviceEncoder = DeviceEncoder.INSTANCE
        dataBuilder.registerEncoder(Device::class.java, deviceEncoder)
        dataBuilder.registerEncoder(DeviceValue::class.java, deviceEncoder)

        val dataCollectionStatusEncoder = DataCollectionStatusEncoder.INSTANCE
        dataBuilder.registerEncoder(DataCollectionStatus::class.java, dataCollectionStatusEncoder)
        dataBuilder.registerEncoder(DataCollectionStatusValue::class.java, dataCollectionStatusEncoder)

        val sessionsSettingsEncoder = SessionsSettingsEncoder.INSTANCE
        dataBuilder.registerEncoder(SessionsSettings::class.java, sessionsSettingsEncoder)
        dataBuilder.registerEncoder(SessionsSettingsValue::class.java, sessionsSettingsEncoder)

        val eventHandler = EventEncoder.INSTANCE
        dataBuilder.registerEncoder(Event::class.java, eventHandler)
        dataBuilder.registerEncoder(EventValue::class.java, eventHandler)

    }

    fun setEnabled(flag: Boolean) {}

    /**
     * Returns the connection it was given, unchanged.
     */
    fun onCreateInputConnection(inputConnection: InputConnection, editorInfo: EditorInfo): InputConnection {
        return inputConnection
    }

    /**
     * Codes map to result names, and unlisted codes such as 9 give an empty message; for example,
     * code 7 logs "RESULT_IO_EXCEPTION".
     */
    override fun onResultReceived(resultCode: Int, throwable: Any?) {
        val resultMessage = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (resultCode) {
            // Codes 6, 7 and 8 are logged as errors with the throwable attached, which must be a
            // Throwable or null; all other codes go to debug without it.
            6,
            7,
            8 -> {
                Log.e("ProfileInstaller", resultMessage, throwable as Throwable?)
            }

            else -> {
                Log.d("ProfileInstaller", resultMessage)
            }
        }
    }

    fun setAllCaps(flag: Boolean) {}

    /**
     * Ignores its argument and builds the same object as the no-arg constructor.
     */
    constructor(source: Any?) : this()

}
