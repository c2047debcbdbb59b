package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * Cached [Choreographer] instance.
 */
@Volatile
private var choreographer: Choreographer? = null

/**
 * Creates a handler for [looper] whose messages are asynchronous.
 *
 * On API 28+ `Handler.createAsync` is used. Below that, the hidden constructor with an
 * `async` flag is used, falling back to a plain handler if that constructor is missing.
 */
fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        // Looked up by reflection, so a failure here comes back as an exception to the caller.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    val declaredConstructor: Constructor<Handler>
    try {
        declaredConstructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        // Messages from this fallback handler are not asynchronous.
        return Handler(looper)
    }
    // True sets the async flag, and the Handler.Callback argument is null.
    return declaredConstructor.newInstance(looper, null, true)
}
