/*
 * Binds each SoundItemViewModel in items to an item_sound row, showing its sound's icon and name.
 * The highlighted background is chosen again on every bind, so after selectedId, showSelection or
 * the stored value changes, refresh() must be called to redraw every row.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.c2f.utils.getMMKVInt
import com.findmyphone.antitheft.R
import item.SoundItemViewModel
import sounds.SoundItem

/**
 * The sounds as a grid (home) or a row (sound screen). The highlighted item is the saved sound
 * (keySoundId), or [selectedId] when [showSelection] is on; a click reports the item's sound.
 */
class SoundAdapter : RecyclerView.Adapter<SoundAdapter.Holder>() {
    val items = mutableListOf<SoundItemViewModel>()
    var onItemClick: ((SoundItem) -> Unit)? = null
    var showSelection = false
    var selectedId = -1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val iconIv: ImageView = view.findViewById<ImageView>(R.id.iconIv)!!
        val nameTv: TextView = view.findViewById<TextView>(R.id.nameTv)!!
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sound = items[position].sound
        // With showSelection off, the stored "keySoundId" int is read on each bind. The default
        // selectedId of -1 highlights a row only if a sound has that id.
        val chosen = if (showSelection) selectedId else "keySoundId".getMMKVInt()
        holder.iconIv.setImageResource(sound.icon)
        holder.nameTv.text = sound.name
        holder.itemView.setBackgroundResource(
            if (sound.id == chosen) R.drawable.bg_ffac1f_radius_20 else R.drawable.bg_e9e9e9_radius_20
        )
        // The listener is set again on each bind, so a recycled holder reports the sound now at
        // its position. A click does nothing while onItemClick is null.
        holder.itemView.setOnClickListener { onItemClick?.invoke(sound) }
    }
}
