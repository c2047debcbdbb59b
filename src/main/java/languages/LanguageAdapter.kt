/*
 * Rows come from the list last given to submitList, replacing any before; each row's check image
 * is chosen at bind time by comparing its language id with selectedId, so the marks follow that
 * field rather than any per-row state.
 */
package languages

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.c2f.utils.LanguageUtil
import com.findmyphone.antitheft.R

/** The language list: flag and name per row, one chosen at a time (starting with the current language). */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private val list = ArrayList<LanguageUtil.Language>()
    /**
     * Public and writable, so the screen can read the choice; it starts from LanguageUtil's
     * current id, which may match no row in the submitted list, leaving every row unchecked.
     */
    var selectedId = LanguageUtil.getCurLanguageId()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flagIv: ImageView = view.findViewById<ImageView>(R.id.flagIv)!!
        val nameTv: TextView = view.findViewById<TextView>(R.id.nameTv)!!
        val checkIv: ImageView = view.findViewById<ImageView>(R.id.checkIv)!!
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(languages: List<LanguageUtil.Language>) {
        list.clear()
        list.addAll(languages)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = list[position]
        holder.flagIv.setImageResource(language.pic)
        holder.nameTv.text = language.country
        holder.checkIv.setImageResource(
            if (language.id == selectedId) R.drawable.ic_single_choice_select else R.drawable.ic_single_choice_noselect
        )
        // Set again at each bind so the closure holds this row's language; notifying all rows
        // clears the old mark and draws the new one.
        holder.itemView.setOnClickListener {
            selectedId = language.id
            notifyDataSetChanged()
        }
    }
}
