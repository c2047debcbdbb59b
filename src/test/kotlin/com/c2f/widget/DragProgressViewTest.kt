/*
 * Drives a 330-px DragProgressView with raw touch events and checks both the progress it holds and
 * the values its listener reports.
 */
package com.c2f.widget

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.c2f.utils.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DragProgressViewTest {
    /**
     * Holds every progress value the listener reports, in order, so the test can compare counts
     * and the last value.
     */
    private val reported = mutableListOf<Float>()

    private fun view(): DragProgressView {
        val app: Application = ApplicationProvider.getApplicationContext()
        CommonUtil.appContext = app
        val view = DragProgressView(app, null)
        FrameLayout(app).addView(view)
        // The listener receives Any?, so the value is cast to Float; a value of any other type
        // would throw and fail the test.
        view.setProgressChangeListener { progress: Any? -> reported.add(progress as Float); Unit }
        // Only the width is fixed, at 330 px. A height spec of 0 means UNSPECIFIED, so the view
        // picks its own height.
        view.measure(View.MeasureSpec.makeMeasureSpec(330, View.MeasureSpec.EXACTLY), 0)
        return view
    }

    /**
     * Down and event times are 0, y stays at 10 and meta state is 0, so only the action and x
     * change between touches.
     */
    private fun touch(view: DragProgressView, action: Int, x: Float) =
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))

    @Test
    fun touchesPastTheEndsClampAndSmallMovesReportOnlyOnRelease() {
        val view = view() // 330 px wide, 30 px high: the track runs from x=15 to x=315
        touch(view, MotionEvent.ACTION_DOWN, 1000f)
        // x=1000 lies past the track's end at 315, so progress is clamped to 1.
        assertEquals(1f, view.curProgress, 0f)
        touch(view, MotionEvent.ACTION_MOVE, -50f)
        assertEquals(0f, view.curProgress, 0f)
        // Each of the two jumps moves the full range of 1, so both are reported.
        assertEquals(listOf(1f, 0f), reported)

        touch(view, MotionEvent.ACTION_MOVE, 165f) // half way: a jump of more than 0.1 reports
        // (165 − 15) / 300 = 0.5.
        assertEquals(0.5f, reported.last(), 0f)
        touch(view, MotionEvent.ACTION_MOVE, 180f) // 0.55: too small a step, redrawn only
        assertEquals(3, reported.size)
        touch(view, MotionEvent.ACTION_UP, 180f)
        // On release, (180 − 15) / 300 = 0.55 is reported even though the step was small; the
        // tolerance covers float rounding.
        assertEquals(0.55f, reported.last(), 0.0001f)
    }
}
