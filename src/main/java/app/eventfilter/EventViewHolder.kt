/*
 * Holds one event row's binding and wires its taps. A row tap calls clickCallback; when favorites
 * are enabled, a firstIcon tap calls longClickCallback, both with bindingAdapterPosition. perform
 * cancels and clears the thirdIcon and trailingIcon images.
 */
package app.eventfilter

import coil.dispose
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layouts.FlowRowBinding
import app.ui.ActionCallback

class EventViewHolder(
    val binding: FlowRowBinding,
    isFavoritesEnabled: Boolean,
    clickCallback: EventItemCallback,
    longClickCallback: EventItemCallback
) : RecyclerView.ViewHolder(binding.rootLayout), ActionCallback {
    init {
        itemView.setOnClickListener {
            // NO_POSITION, seen while a row is removed or updates are pending, is ignored.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) clickCallback(position)
        }

        val favoriteIcon = binding.firstIcon

        favoriteIcon.visibility = if (isFavoritesEnabled) View.VISIBLE else View.GONE

        if (isFavoritesEnabled) {
            favoriteIcon.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) longClickCallback(position)
            }
        }
    }

    override fun perform() {
        val binding = binding
        binding.thirdIcon.dispose()
        binding.thirdIcon.setImageDrawable(null)

        binding.trailingIcon.dispose()
        binding.trailingIcon.setImageDrawable(null)
    }
}
