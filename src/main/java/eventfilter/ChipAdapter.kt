/*
 * Displays event filter presets as a row of selectable chips in a RecyclerView. DIFF_CALLBACK lets
 * the adapter work out which chips changed when a new preset list is submitted. onCreateViewHolder
 * inflates and binds one chip view, and onBindViewHolder colours it according to whether its
 * preset is selected.
 */
package eventfilter

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.TwoViewBinding
import callbacks.ClickCallback
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import androidx.recyclerview.widget.DiffUtil
import app.race.SelectableItemDiffCallback as DiffCallback
import androidx.recyclerview.widget.ListAdapter as ItemListAdapter
import event.ActiveEventHolder

class ChipAdapter(@JvmField val onItemClick: (Any?) -> Any?) :
	ItemListAdapter<SelectableEventFilterPreset, ChipViewHolder>(DIFF_CALLBACK) {

	override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
		// getItem reads from the list most recently applied by the differ, so position must lie
		// within that list.
		val item = getItem(position)!!
		val binding = holder.binding
		val root: View = binding.root as ConstraintLayout
		val itemView = holder.itemView
		val selected = item.isSelected
		// Selected chips take the active event's primary tint, and unselected chips take the
		// color_on_background_12 resource.
		root.backgroundTintList =
			if (selected) ActiveEventHolder.primaryTint() else ContextCompat.getColorStateList(itemView.context, R.color.color_on_background_12)
		val title = item.preset.title
		val chipName = binding.child as TextView
		chipName.setText(title)
		// The text colour flips with selection, so the text contrasts with the chip tint.
		chipName.setTextColor(
			if (selected) MaterialColors.getColor(itemView, R.attr.backgroundColor) else MaterialColors.getColor(itemView, R.attr.colorOnBackground)
		)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
		// Each created holder gets its own ClickCallback, built with this adapter.
		val clickCallback = ClickCallback(10, this)
		val view = LayoutInflater.from(parent.context).inflate(R.layout.text_chip, parent, false)
		// The chip's TextView must exist in text_chip, or creation fails at once with the missing
		// resource name in the message.
		val chipName = ViewBindings.findChildViewById<View>(view, R.id.chipName) as TextView?
		if (chipName == null) {
			val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.chipName)
			throw NullPointerException(message)
		}
		// The cast assumes the inflated root is a ConstraintLayout and throws otherwise.
		val layout = view as ConstraintLayout
		val binding = TwoViewBinding(15, layout, chipName)
		return ChipViewHolder(binding, clickCallback)
	}

	companion object {
		/**
		 * A single shared instance is passed to the superclass constructor for diffing.
		 */
		@JvmField
		val DIFF_CALLBACK = DiffCallback(6) as DiffUtil.ItemCallback<SelectableEventFilterPreset>
	}
}
