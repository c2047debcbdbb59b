/*
 * Each item pairs a string resource id (first) with a drawable resource id (second); setList
 * replaces the whole list and redraws every row.
 */
package guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.findmyphone.antitheft.R

/** Steps of the how-to page: text and picture per step; with [hasMore] the third step says more follows. */
class GuideAdapter : RecyclerView.Adapter<GuideAdapter.Holder>() {
    /**
     * Direct edits to this list are not shown until a notify call; setList makes one.
     */
    val items = ArrayList<Pair<Int, Int>>()
    /**
     * Read only in onBindViewHolder, so a change shows on rows bound afterwards, not on those
     * already on screen.
     */
    var hasMore = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val descTv: TextView = view.findViewById<TextView>(R.id.descTv)!!
        val picIv: ImageView = view.findViewById<ImageView>(R.id.picIv)!!
        val moreTv: TextView = view.findViewById<TextView>(R.id.moreTv)!!
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Pair<Int, Int>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.descTv.setText(items[position].first)
        holder.picIv.setImageResource(items[position].second)
        // Position 2 is the third row; GONE also hides the note on a recycled holder that showed
        // it before.
        holder.moreTv.visibility = if (hasMore && position == 2) View.VISIBLE else View.GONE
    }
}
