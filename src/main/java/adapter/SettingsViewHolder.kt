/*
 * Abstract base for settings list view holders: it holds the binding's root view and makes each
 * subclass render a ListItem in update.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.settings2.AppPreferences
import androidx.viewbinding.ViewBinding
import app.event.model.ListItem

abstract class SettingsViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
  private val defaultPreferences = AppPreferences.defaultPreferences

  abstract fun update(item: ListItem, advanced: Boolean)
}
