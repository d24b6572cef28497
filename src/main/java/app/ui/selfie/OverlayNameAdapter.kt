/*
 * Lists overlay names from the mutable overlays list and marks the row at selectedPosition and the
 * last row. A click sends the row's position to listener. Nothing here reacts to changes, so
 * callers edit overlays or selectedPosition directly and then call refresh().
 */
package app.ui.selfie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.databinding.ItemOverlayNameBinding

class OverlayNameAdapter(
    val listener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val overlays = mutableListOf<SelfieOverlay>()

    var selectedPosition = 0

    /** Redraws all rows after overlays or selectedPosition changed. */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return overlays.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OverlayNameViewHolder).bind(
            overlays[position],
            position == selectedPosition,
            position == overlays.lastIndex
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OverlayNameViewHolder(
            ItemOverlayNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { position -> listener.invoke(position) }
    }
}
