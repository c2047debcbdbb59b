/*
 * Implements several Firebase, Crashlytics and Gson callback interfaces in one class, most as
 * no-ops or fixed values. Registration rebuilds each named component around a
 * components.TracedFactory, settings get a fixed one-hour expiry whatever the input, and
 * installation lookup gathers a token and an id while tolerating failure of either. The kind field
 * only steers construct(). The companion adds a recursive encoder that writes sorted byte strings
 * as a trie of 4-byte ints, plus a UTF-8 ByteString builder.
 */
package app.measurement

import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.measurement.BooleanFlag
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import app.measurement.RunnableSupplier
import java.util.concurrent.ConcurrentHashMap

class CommonHelper : RunnableSupplier, components.ComponentRegistrarProcessor, suppliers.StringSupplier, crashlytics.SettingsJsonTransform, crashlytics.CrashlyticsSink, ObjectConstructor<Any> {
    /**
     * Read only by construct(): 14, 15 and 16 select a set, a list or a concurrent map, any other
     * value a linked map.
     */
    var kind : Int;
    constructor() { this.kind = 18 }

    constructor(kind : Int) {
        this.kind = kind;
    }

    // Kinds outside 7..12 and 19..29 fall back to 6.
    constructor(kind : Int, ignored : Int) {
        // Neither range covers 14 to 16, so construct() always yields a LinkedHashMap here; e.g. 5
        // becomes 6, 20 stays 20.
        this.kind = if ((kind in 7..12) || (kind in 19..29)) {
            kind;
        } else 6;

    }

    constructor(ignored : Any?) {
        this.kind = 3;
    }

    override fun run() {
    }

    /**
     * Components with a name are rebuilt with their factory wrapped by components.TracedFactory; unnamed ones are
     * added unchanged.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<components.Component?> {
        val list = ArrayList<components.Component>()
        for (componentRegistrar in registrar.getComponents()) {
            var component = componentRegistrar
            val name: String? = component.name
            if (name != null) {
                // The copy keeps every field but the factory, which TracedFactory receives along
                // with the name and the original component.
                component = components.Component(
                    name, component.providedInterfaces, component.dependencies, component.instantiation, component.type,
                    components.TracedFactory(

                        name,
                        component,
                        1
                    ),
                    component.publishedEvents
                )
            }
            list.add(component)
        }
        return list
    }

    override fun supply(): String? {
        return null;
    }

    override fun buildFromJson(config: crashlytics.CurrentTimeProvider, json: JSONObject): crashlytics.Settings {
        val settings: crashlytics.Settings
        // 3,600,000 ms, one hour; json and config are not read, so only the current clock varies
        // the result.
        val ttlMillis = 1000L * 3600


            val currentTimeMillis: Long = System.currentTimeMillis()
            val flags = crashlytics.FeatureFlagData(true, false, false)
            val limits = crashlytics.SessionData(8)
            val expiresAt = currentTimeMillis + ttlMillis

            settings = crashlytics.Settings(
                expiresAt,
                limits,
                flags,
                10.0,
                1.2,
                60
            )
        return settings
    }

    override fun logEvent(bundle: Bundle) {
        // Level 3 is Log.DEBUG; the bundle is never used.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null)
        }
    }

    override fun writeToLog(timestamp: Long, text: String) {
    }

    // Creates an empty collection of the configured kind.
    override fun construct(): Any {
        when(this.kind) {
            14 -> return LinkedHashSet<Any>()
            15 -> return ArrayList<Any>()
            16 -> return ConcurrentHashMap<Any?, Any?>()
            else -> return LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Fetches the token, then the id; each step catches any exception, including a failed cast,
     * logs it and leaves that field as an empty string.
     */
    suspend fun fetchInstallationId(result : installations.FirebaseInstallationsApi) : sessions.InstallationId {
        var authToken : String = "";
        var installationId : String = "";

        try {
            authToken = ((result as installations.FirebaseInstallations).getToken()).await().token;
        }
         catch(e : Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e);
        }

        try {
            installationId = (result as installations.FirebaseInstallations).getId().await();
        }
        catch(e : Exception) {
            Log.w ("InstallationId", "Error getting Firebase installation id .", e);
        }

        return sessions.InstallationId(installationId, authToken);
    }

    override fun get(): Any {
        return BooleanFlag.INSTANCE.get() as Boolean
    }


    companion object {

        @JvmField
        var primaryInstance : CommonHelper? = null;
        @JvmField
        var secondaryInstance : CommonHelper? = null;


        // Encodes the sorted entries in [start, end) as a trie node into out, recursing into child nodes.
        @JvmStatic
        fun writeTrie(
            baseOffset : Long,
            out : bytes.Buffer,
            depth : Int,
            entries : ArrayList<bytes.ByteString>,
            start : Int,
            end : Int,
            values : ArrayList<Number>
        )
        {
            var start = start
            // The range must be non-empty and every entry at least depth bytes long; grouping
            // below also relies on sorted order.
            require(start < end) { "Failed requirement." }
            for (k in start until end) {
                require(entries[k].size() >= depth) { "Failed requirement." }
            }
            var first = entries[start]
            val last: bytes.ByteString = entries[end - 1]
            val value: Int
            // An entry that ends exactly at depth supplies this node's own value and is dropped
            // from the range; otherwise the node stores -1.
            if (depth == first.size()) {
                value = values[start].toInt()
                start++
                first = entries[start]
            } else {
                value = -1
            }
            val child: bytes.Buffer
            // Differing first and last bytes at depth mean several children, so a branch node is
            // written; otherwise a prefix node follows.
            if (first.getByte(depth) != last.getByte(depth)) {
                var branchCount = 1
                for (k in start + 1 until end) {
                    if (entries[k - 1].getByte(depth) != entries[k].getByte(depth)) {
                        branchCount++
                    }
                }
                // Offsets count 4-byte ints from the start of the whole output: baseOffset, two
                // header ints, ints already in out, and a byte slot plus target slot per branch;
                // e.g. base 0, empty out, 2 branches gives 6.
                val childOffset = baseOffset + 2 + out.size / 4 + (branchCount * 2).toLong()
                out.writeInt(branchCount)
                out.writeInt(value)
                for (k in start until end) {
                    val current = entries[k].getByte(depth)
                    if (k == start || current != entries[k - 1].getByte(depth)) {
                        out.writeInt(current.toInt() and 0xFF)
                    }
                }
                child = bytes.Buffer()
                var rangeStart = start
                while (rangeStart < end) {
                    val current = entries[rangeStart].getByte(depth)
                    var rangeEnd = end
                    for (k in rangeStart + 1 until end) {
                        if (current != entries[k].getByte(depth)) {
                            rangeEnd = k
                            break
                        }
                    }
                    // A one-entry range ending right after this byte stores its value directly;
                    // anything else gets a negated child offset, so a negative slot marks a
                    // pointer.
                    if (rangeStart + 1 == rangeEnd && depth + 1 == entries[rangeStart].size()) {
                        out.writeInt(values[rangeStart].toInt())
                    } else {
                        out.writeInt((child.size / 4 + childOffset).toInt() * -1)
                        writeTrie(childOffset, child, depth + 1, entries, rangeStart, rangeEnd, values)
                    }
                    rangeStart = rangeEnd
                }
            } else {
                val min = minOf(first.size(), last.size())
                var prefixLength = 0
                var k = depth
                // Because entries are sorted, the prefix shared by first and last is shared by
                // every entry in between.
                while (k < min && first.getByte(k) == last.getByte(k)) {
                    prefixLength++
                    k++
                }
                // Same counting as the branch case, with prefixLength byte ints and one
                // value-or-pointer slot; e.g. base 0, empty out, prefix 3 gives 6.
                val childOffset: Long = baseOffset + 2 + out.size / 4 + prefixLength + 1
                // The negated length, unlike the positive branch count, marks a prefix node.
                out.writeInt(-prefixLength)
                out.writeInt(value)
                val prefixEnd = depth + prefixLength
                var position = depth
                while (position < prefixEnd) {
                    out.writeInt(first.getByte(position).toInt() and 0xFF)
                    position++
                }
                // A single remaining entry must end exactly at the prefix end, and its value
                // closes the node.
                if (start + 1 == end) {
                    check(prefixEnd == entries[start].size())
                    out.writeInt(values[start].toInt())
                    return
                }
                child = bytes.Buffer()
                out.writeInt((child.size / 4 + childOffset).toInt() * -1)
                writeTrie(childOffset, child, prefixEnd, entries, start, end, values)
            }
            // Children follow this node's ints, matching offsets computed from out's earlier size.
            out.writeAll(child)
        }

        @JvmStatic
        fun createRetryPolicy(config : crashlytics.CurrentTimeProvider) : crashlytics.Settings {


            // Same one-hour expiry and limits as buildFromJson; config is not read.
            val ttlMillis = 1000.toDouble() * 3600;
            return crashlytics.Settings(
                ttlMillis.toLong() + System.currentTimeMillis(),
                crashlytics.SessionData(8),
                crashlytics.FeatureFlagData(true, false, false),
                10.0,
                1.2,
                60
            )
        }

        @JvmStatic
        fun toByteString(text: String): bytes.ByteString {

            var byteString: bytes.ByteString = bytes.ByteString(text.toByteArray(Charsets.UTF_8))
            // The source string is kept in utf8 alongside the encoded bytes; e.g. "é" gives two
            // bytes.
            byteString.utf8 = text
            return byteString
        }
    }
}
