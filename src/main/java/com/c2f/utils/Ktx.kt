/*
 * Provides View and number extensions: a throttled click listener, visibility shortcuts,
 * locale-aware integer formatting and pushing a view below the status bar. The click throttle
 * keeps its last-accepted timestamp in file-level state shared by every view.
 */
package com.c2f.utils

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale

private var lastClickTimeStamp: Long = -1

private var sLimitDoubleInterval = 300

/**
 * On a null receiver no listener is attached. Because the timestamp is shared, a click on any view
 * within 300 ms of the last accepted click on any view is dropped. For example, with acceptance at
 * t=1000, a click at 1250 is ignored and one at 1301 runs.
 */
fun View?.noDoubleClick(block: (View) -> Unit) {
    this?.setOnClickListener {
        noDoubleClickAction(block, it)
    }
}

private fun noDoubleClickAction(block: (View) -> Unit, view: View) {
    if (System.currentTimeMillis() - lastClickTimeStamp > sLimitDoubleInterval) {
        // The timestamp is updated only for accepted clicks, so ignored taps do not extend the
        // blocking window.
        lastClickTimeStamp = System.currentTimeMillis()
        block(view)
    }
}


fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}


/**
 * Formats with the default locale's digit characters instead of calling plain toString().
 */
fun Int.toStringLocal(): String {
    return String.format(Locale.getDefault(), "%d", this)
}

fun Long.toStringLocal(): String {
    return String.format(Locale.getDefault(), "%d", this)
}

fun View.marginStatusBarHeight(context: Context) {
    // Throws ClassCastException unless the parent gives FrameLayout params.
    val params = layoutParams as FrameLayout.LayoutParams
    params.topMargin = StatusBarUtil.getStatusBarHeight(context)
    requestLayout()
}

fun View.marginStatusBarHeight2(context: Context) {
    when (layoutParams) {
        is LinearLayout.LayoutParams -> {
            val params = layoutParams as LinearLayout.LayoutParams
            params.topMargin = StatusBarUtil.getStatusBarHeight(context)
            requestLayout()
        }

        is ConstraintLayout.LayoutParams -> {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = StatusBarUtil.getStatusBarHeight(context)
            requestLayout()
        }

        else -> {

        }
    }
}
