/*
 * Serves each page straight from views by position, and each view is its own key, so callers fill
 * the list before the pager asks for pages.
 */
package pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** A pager over ready-made page views. */
class GuidePagerAdapter : PagerAdapter() {
    @JvmField
    val views = ArrayList<View>()

    override fun getCount() = views.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A page may still sit in an earlier container, and addView throws for a view that has a
        // parent.
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
