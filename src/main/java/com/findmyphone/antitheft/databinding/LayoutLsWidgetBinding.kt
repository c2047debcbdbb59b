/*
 * Wraps the layout_ls_widget tree, a FrameLayout root with three LinearLayouts, three ImageViews,
 * three TextViews and one plain View, as fields visible from Java. The only way to build it is the
 * companion inflate, which inflates without a parent and passes the root to the private
 * constructor, whose property initializers look up every ID.
 */
package com.findmyphone.antitheft.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.findmyphone.antitheft.R

/** Binding of layout_ls_widget (the lock-screen quick menu). */
class LayoutLsWidgetBinding private constructor(private val root: FrameLayout) : ViewBinding {
    /**
     * Initializers run in declaration order during construction, and the !! makes any missing ID
     * throw NullPointerException before the object is returned.
     */
    @JvmField val clapView: View = root.findViewById<View>(R.id.clapView)!!
    @JvmField val clapLl: LinearLayout = root.findViewById<LinearLayout>(R.id.clapLl)!!
    @JvmField val touchLl: LinearLayout = root.findViewById<LinearLayout>(R.id.touchLl)!!
    @JvmField val pocketLl: LinearLayout = root.findViewById<LinearLayout>(R.id.pocketLl)!!
    @JvmField val clapIv: ImageView = root.findViewById<ImageView>(R.id.clapIv)!!
    @JvmField val touchIv: ImageView = root.findViewById<ImageView>(R.id.touchIv)!!
    @JvmField val pocketIv: ImageView = root.findViewById<ImageView>(R.id.pocketIv)!!
    @JvmField val cdTv1: TextView = root.findViewById<TextView>(R.id.cdTv1)!!
    @JvmField val cdTv2: TextView = root.findViewById<TextView>(R.id.cdTv2)!!
    @JvmField val cdTv3: TextView = root.findViewById<TextView>(R.id.cdTv3)!!

    /** The shortcut jobs name the icons ivClap, ivTouch, ivPocket. */
    val ivClap: ImageView get() = clapIv
    val ivTouch: ImageView get() = touchIv
    val ivPocket: ImageView get() = pocketIv

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutLsWidgetBinding =
            LayoutLsWidgetBinding(inflater.inflate(R.layout.layout_ls_widget, null, false) as FrameLayout)
    }
}
