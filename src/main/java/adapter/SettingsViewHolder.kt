package adapter

import androidx.recyclerview.widget.RecyclerView
import app.settings2.AppPreferences
import c3.a_2
import app.event.model.ListItem

/**
 * The root of the given binding becomes the item view of the holder.
 */
abstract class SettingsViewHolder(binding: a_2) : RecyclerView.ViewHolder(binding.b()) {
  private val defaultPreferences = AppPreferences.defaultPreferences

  /**
   * advanced is passed through to each subclass, which decides how to render the item.
   */
  abstract fun update(item: ListItem, advanced: Boolean)
}
