package app.measurement

import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.measurement.y7_2
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import app.measurement.a0_2
import java.util.concurrent.ConcurrentHashMap

class CommonHelper : a0_2, l9.a_2, p9.c_2, u9.d_2, h9.f_2, ObjectConstructor<Any> {
    var kind : Int;
    constructor() { this.kind = 18 }

    constructor(kind : Int) {
        this.kind = kind;
    }

    // Kinds outside 7..12 and 19..29 fall back to 6.
    constructor(kind : Int, ignored : Int) {
        // For example, 8 and 25 are kept, while 15 or 30 become 6.
        this.kind = if ((kind in 7..12) || (kind in 19..29)) {
            kind;
        } else 6;

    }

    constructor(ignored : Any?) {
        this.kind = 3;
    }

    override fun a() {
    }

    /**
     * Components with a name are rebuilt with their factory wrapped by na.d_2; unnamed ones are
     * added unchanged.
     */
    override fun b(registrar: ComponentRegistrar): List<h9.a_2?> {
        val list = ArrayList<h9.a_2>()
        for (componentRegistrar in registrar.getComponents()) {
            var component = componentRegistrar
            val name: String? = component.a
            if (name != null) {
                component = h9.a_2(
                    name, component.b, component.c, component.d, component.e,
                    na.d_2(

                        name,
                        component,
                        1
                    ),
                    component.g
                )
            }
            list.add(component)
        }
        return list
    }

    override fun c(): String? {
        return null;
    }

    /**
     * Neither config nor json is read, so every call builds the same settings, expiring one hour
     * (3,600,000 ms) from now.
     */
    override fun d(config: v7.b_2, json: JSONObject): u9.b_2 {
        val settings: u9.b_2
        val ttlMillis = 1000L * 3600


            val currentTimeMillis: Long = System.currentTimeMillis()
            val flags = u9.a_2(true, false, false)
            val limits = l0.x_2(8)
            val expiresAt = currentTimeMillis + ttlMillis

            settings = u9.b_2(
                expiresAt,
                limits,
                flags,
                10.0,
                1.2,
                60
            )
        return settings
    }

    override fun e(bundle: Bundle) {
        // 3 is Log.DEBUG, so nothing is logged unless debug logging is on for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null)
        }
    }

    override fun f(timestamp: Long, text: String) {
    }

    // Creates an empty collection of the configured kind.
    override fun construct(): Any {
        // Any kind other than 14, 15 or 16, including the default 18, yields a LinkedHashMap.
        when(this.kind) {
            14 -> return LinkedHashSet<Any>()
            15 -> return ArrayList<Any>()
            16 -> return ConcurrentHashMap<Any?, Any?>()
            else -> return LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Each lookup fails on its own; a failed one leaves its field as an empty string instead of
     * throwing.
     */
    suspend fun fetchInstallationId(result : ha.d_2) : ta.x_2 {
        var authToken : String = "";
        var installationId : String = "";

        try {
            authToken = ((result as ha.c_2).d()).await().a;
        }
         catch(e : Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e);
        }

        try {
            installationId = (result as ha.c_2).c().await();
        }
        catch(e : Exception) {
            Log.w ("InstallationId", "Error getting Firebase installation id .", e);
        }

        return ta.x_2(installationId, authToken);
    }

    override fun zza_3(): Any {
        return y7_2.b.b() as Boolean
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
            out : vc.c_2,
            depth : Int,
            entries : ArrayList<vc.f_2>,
            start : Int,
            end : Int,
            values : ArrayList<Number>
        )
        {
            var start = start
            // Entries must be sorted, the range non-empty, and every entry at least depth long.
            require(start < end) { "Failed requirement." }
            for (k in start until end) {
                require(entries[k].b() >= depth) { "Failed requirement." }
            }
            var first = entries[start]
            val last: vc.f_2 = entries[end - 1]
            val value: Int
            // An entry ending exactly at depth supplies this node's value and leaves the range;
            // otherwise -1 is written.
            if (depth == first.b()) {
                value = values[start].toInt()
                start++
                first = entries[start]
            } else {
                value = -1
            }
            val child: vc.c_2
            // Differing bytes at depth make a branch node; otherwise a shared-prefix node is
            // written.
            if (first.g(depth) != last.g(depth)) {
                var branchCount = 1
                for (k in start + 1 until end) {
                    if (entries[k - 1].g(depth) != entries[k].g(depth)) {
                        branchCount++
                    }
                }
                // Skips the two header values plus one byte and one pointer per branch; with 3
                // branches it adds 2 + 6 to the words already in out.
                val childOffset = baseOffset + 2 + out.b / 4 + (branchCount * 2).toLong()
                // Written positive here, whereas the prefix node below writes its length negated.
                out.t(branchCount)
                out.t(value)
                for (k in start until end) {
                    val current = entries[k].g(depth)
                    if (k == start || current != entries[k - 1].g(depth)) {
                        // Sorted input keeps equal bytes adjacent, so each distinct byte is
                        // written once, masked to 0..255.
                        out.t(current.toInt() and 0xFF)
                    }
                }
                child = vc.c_2()
                var rangeStart = start
                while (rangeStart < end) {
                    val current = entries[rangeStart].g(depth)
                    var rangeEnd = end
                    for (k in rangeStart + 1 until end) {
                        if (current != entries[k].g(depth)) {
                            rangeEnd = k
                            break
                        }
                    }
                    // A single entry ending right after this byte stores its value inline; any
                    // other range gets a negated child offset.
                    if (rangeStart + 1 == rangeEnd && depth + 1 == entries[rangeStart].b()) {
                        out.t(values[rangeStart].toInt())
                    } else {
                        // Offset is taken from the child buffer's size before the recursive call
                        // appends that child.
                        out.t((child.b / 4 + childOffset).toInt() * -1)
                        writeTrie(childOffset, child, depth + 1, entries, rangeStart, rangeEnd, values)
                    }
                    rangeStart = rangeEnd
                }
            } else {
                val min = minOf(first.b(), last.b())
                var prefixLength = 0
                var k = depth
                // Since entries are sorted, the prefix shared by first and last is shared by every
                // entry between them.
                while (k < min && first.g(k) == last.g(k)) {
                    prefixLength++
                    k++
                }
                val childOffset: Long = baseOffset + 2 + out.b / 4 + prefixLength + 1
                out.t(-prefixLength)
                out.t(value)
                val prefixEnd = depth + prefixLength
                var position = depth
                while (position < prefixEnd) {
                    out.t(first.g(position).toInt() and 0xFF)
                    position++
                }
                // A lone entry must end where the prefix ends, so its value follows directly and
                // no child is written.
                if (start + 1 == end) {
                    check(prefixEnd == entries[start].b())
                    out.t(values[start].toInt())
                    return
                }
                child = vc.c_2()
                out.t((child.b / 4 + childOffset).toInt() * -1)
                writeTrie(childOffset, child, prefixEnd, entries, start, end, values)
            }
            // Children follow this node, matching the offsets computed from childOffset.
            out.r(child)
        }

        @JvmStatic
        fun createRetryPolicy(config : v7.b_2) : u9.b_2 {


            // Same one-hour expiry and limits as d; config is not read.
            val ttlMillis = 1000.toDouble() * 3600;
            return u9.b_2(
                ttlMillis.toLong() + System.currentTimeMillis(),
                l0.x_2(8),
                u9.a_2(true, false, false),
                10.0,
                1.2,
                60
            )
        }

        @JvmStatic
        fun toByteString(text: String): vc.f_2 {

            var byteString: vc.f_2 = vc.f_2(text.toByteArray(Charsets.UTF_8))
            // The source text is kept next to its encoded bytes.
            byteString.c = text
            return byteString
        }
    }
}
