package adapter

import androidx.viewbinding.ViewBinding
import app.event.model.ListItem

/**
 * Rows with nothing to bind from their item: the spacer (kind 0) and the local switch (kind 1),
 * whose look the adapter sets when it builds the row.
 */
class SettingsFlexViewHolder(
    binding: ViewBinding,
    val kind: Int,
) : SettingsViewHolder(binding) {

    override fun update(item: ListItem, advanced: Boolean) = Unit
}
