package app.eventfilter

import coil.dispose
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layouts.FlowRowBinding
import app.ui.ActionCallback
import com.google.common.util.concurrent.b_2

/**
 * Holds one event row; the favorite icon is shown and wired for long clicks only when favorites
 * are enabled.
 */
class EventViewHolder(
    val binding: FlowRowBinding,
    isFavoritesEnabled: Boolean,
    clickCallback: EventItemCallback,
    longClickCallback: EventItemCallback
) : RecyclerView.ViewHolder(binding.rootLayout), ActionCallback {
    init {
        b_2.F(this) { position -> clickCallback(position as Int) }

        val favoriteIcon = binding.firstIcon

        favoriteIcon.visibility = if (isFavoritesEnabled) View.VISIBLE else View.GONE

        if (isFavoritesEnabled) {
            b_2.E(this, favoriteIcon) { position -> longClickCallback(position as Int) }
        }
    }

    /**
     * Clears both image views so a recycled row never shows the previous event's pictures while
     * new ones load.
     */
    override fun perform() {
        val binding = binding
        binding.thirdIcon.dispose()
        binding.thirdIcon.setImageDrawable(null)

        binding.trailingIcon.dispose()
        binding.trailingIcon.setImageDrawable(null)
    }
}
