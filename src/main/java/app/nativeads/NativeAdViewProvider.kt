package app.nativeads

import android.content.Context
import android.view.View
import com.lambda.adlib.NativeViewType

/**
 * Builds the native ad view of each layout (NativeAdViewFactory): Large (Big) 0, Fold 1, Full 2,
 * M 3, Small 4. Each map holds the layout's NativeAdView under NativeViewType.ADMOB.
 */
object NativeAdViewProvider {
    fun getLargeAdViewHashMap(context: Context) = build(0, context)
    fun getFoldAdViewHashMap(context: Context) = build(1, context)
    fun getFullAdViewHashMap(context: Context) = build(2, context)
    fun getMAdViewHashMap(context: Context) = build(3, context)
    fun getSmallAdViewHashMap(context: Context) = build(4, context)

    @Suppress("UNCHECKED_CAST")
    private fun build(index: Int, context: Context) =
        NativeAdViewFactory(this, index).invoke(context) as HashMap<NativeViewType, View>
}
