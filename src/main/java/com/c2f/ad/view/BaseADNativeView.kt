/*
 * Provides an abstract frame that shows a native ad for a named placement, with a Lottie loading
 * animation underneath. Children are added in declaration order, first the animation and then
 * adLayout, the inflated ad container, so adLayout ends up as the last child. showPlacement clears
 * the container and wires a fresh close listener, then either renders a ready adapter through
 * showNative or plays the animation while the adapter loads. Subclasses supply the animation
 * resource and the view map, and the host activity's lifecycle drives cleanup and the hide that
 * follows an ad click.
 */
package com.c2f.ad.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.c2f.utils.CommonUtil
import com.c2f.utils.gone
import com.c2f.utils.visible
import com.findmyphone.antitheft.R
import com.lambda.adlib.NativeViewType
import com.lambda.adlib.adapter.LAdMultipleAdapter
import app.ads.AdManager
import app.nativeads.AdCloseListener
import app.nativeads.AdapterCloseListener
import app.nativeads.FoldAdAnimationTask
import app.nativeads.NativeAdLayoutTask
import base.BaseActivity

abstract class BaseADNativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LifecycleEventObserver {

    var show = false

    var adapter: LAdMultipleAdapter? = null
    /**
     * A value of 0 or below, as NO_VALUE, makes showPlacement skip the loading animation.
     */
    abstract val lottieAnimation: Int
    abstract val populateViewMap: (Context) -> HashMap<NativeViewType, View>

    var clickCollapseToHide = false
    var foldToSmall = false
    var btnJump = false
    var hasClick = false
    var showingCallback: ((Int) -> Any?)? = null
    var hideByClickAdCb: (() -> Unit)? = null
    var adListen: AdapterCloseListener? = null
    var placement = ""
    /**
     * 250 dp converted to pixels for the current screen density.
     */
    var foldAdHeight: Int = CommonUtil.dp2px(250.toFloat())

    val lottie = LottieAnimationView(context).apply {
        repeatCount = LottieDrawable.INFINITE
        scaleType = ImageView.ScaleType.FIT_XY
    }

    // Hides the loading animation
    private val hideRunnable = Runnable {
        lottie.gone()
    }

    /**
     * Only a BaseActivity host registers this view as a lifecycle observer; in any other context
     * onStateChanged never runs.
     */
    init {
        (context as? BaseActivity<*>)?.lifecycle?.addObserver(this)
        addView(lottie)
    }

    /**
     * Inflated with the current activity when AdManager resolves one, else with this view's
     * context; it is not attached here but added by the next init block.
     */
    val adLayout = LayoutInflater.from(AdManager.resolveCurrentActivity() ?: context)
        .inflate(R.layout.layout_ad_fix, this, false) as FrameLayout

    init {
        addView(adLayout)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                this.removeView(adLayout)
                this.removeAllViews()
                // Detaching the listener delegate and the callback stops them from reaching this
                // view after the activity is gone.
                adListen?.delegate = null
                showingCallback = null
            }

            Lifecycle.Event.ON_RESUME -> {
                // Only when hasClick is set: a fold view hides itself, the callback runs, and the
                // flag clears so this happens once per click.
                if ((this is ADNativeFoldView || this is ADNativeFullView) && hasClick) {
                    if (this is ADNativeFoldView) {
                        this.gone()
                    }
                    hideByClickAdCb?.invoke()
                    hasClick = false
                }
            }

            else -> {
                // 处理其他生命周期事件（如果有必要）
            }
        }
    }


    fun showPlacement(placement: String) {
        this.placement = placement
        adLayout.children.toList().forEach {
            adLayout.removeView(it)
        }
        lottieAnimation.let {
            if (it > 0) {
                lottie.setAnimation(lottieAnimation)
                removeCallbacks(hideRunnable)
                lottie.visible()
                lottie.playAnimation()
            }
        }
        // Clearing the old listener's delegate keeps a previous placement's close event from
        // reaching this view.
        adListen?.delegate = null
        adListen = AdapterCloseListener().also { it.delegate = AdCloseListener(this) }
        show = false
        // With no current activity nothing loads and the animation keeps playing.
        AdManager.resolveCurrentActivity()?.also { activity ->
            if (AdManager.adapters.isEmpty()) {
                AdManager.preloadAdapters(activity)
            }
            run {
                // A placement missing from AdManager.adapters leaves adapter null and shows
                // nothing more.
                adapter = AdManager.adapters[placement]?.apply {
                    name = placement
                    setActivity(activity)
                    adListen?.let {
                        setOnAdapterClose(it)
                    }
                    if (isReady()) {
                        showNative(this)
                    } else {
                        removeCallbacks(hideRunnable)
                        lottie.visible()
                        lottie.playAnimation()
                        loadInterstitial(false)
                    }
                }
            }
        }
    }

    fun showNative(adapter: LAdMultipleAdapter) {
        visible()
        adapter.showNative(
            adLayout,
            populateViewMap(context)
        )
        show = true
        // Posted rather than run at once, so the animation is hidden on a later pass of the UI
        // queue, after the ad has been rendered into adLayout.
        post(hideRunnable)
        if (this is ADNativeBigView && btnJump) {
            // The last child is adLayout, so this reaches the first view the adapter placed inside
            // it, and the layout task is posted on that group.
            getChildAt(childCount - 1)
                ?.let { it as? ViewGroup }
                ?.getChildAt(0)
                ?.let { it as? ViewGroup }
                ?.let { group ->
                    group.post(
                        NativeAdLayoutTask(
                            group,
                            this
                        )
                    )
                }
        }
        if (this is ADNativeFoldView) {
            getChildAt(childCount - 1)
                ?.let { it as? ViewGroup }
                ?.getChildAt(0)
                ?.let { it as? ViewGroup }
                ?.let { group ->
                    group.post(
                        NativeAdLayoutTask(
                            this,
                            group
                        )
                    )
                }
        }
    }

    /**
     * Scales the view up to 1.1 over 150 ms, then hands off to FoldAdAnimationTask for the next
     * step.
     */
    fun pulseView(view: View) {
        view.animate()
            .scaleX(1.1f)
            .scaleY(1.1f)
            .setDuration(150)
            .withEndAction(FoldAdAnimationTask(view, 1.1f, this, view, 0))
    }

    companion object {
        const val NO_VALUE = 0
    }

}
