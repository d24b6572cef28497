package app.ui.selfie

import android.graphics.Typeface
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.google.common.util.concurrent.b_2
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.databinding.ItemOverlayNameBinding

/**
 * One overlay name in the selfie screen's overlay row; a tap passes the adapter position to
 * [onClick] (the fragment then shows that overlay in the pager).
 */
class OverlayNameViewHolder(
    val binding: ItemOverlayNameBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        b_2.F(this, onClick)
    }

    /** The selected name is shown bold; the last name has no divider after it. */
    fun bind(overlay: SelfieOverlay, selected: Boolean, isLast: Boolean) {
        binding.name.text = overlay.name
        binding.name.isSelected = selected
        binding.name.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        binding.divider.isGone = isLast
    }
}
