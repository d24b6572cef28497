/*
 * Forwards row clicks in SettingsAdapter to its onSettingsItemClick callback as a
 * SettingsButtonAction. kind 0 always sends IMAGE, kind 1 reads the action of the ButtonItem at
 * the position, and other kinds read the action of a ValueButton.
 */
package app.settings

import app.event.model.ButtonItem as SettingsButtonItem
import app.event.model.ValueButton as SettingsValueButtonItem
import nu.veldezo.event_core.data.model.SettingsButtonAction

public class SettingsItemClickHandler(
    val adapter: SettingsAdapter,
    val kind: Int,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            0 -> {
                adapter.onSettingsItemClick.invoke(SettingsButtonAction.IMAGE)
            }
            1 -> {
                // The row at this position must have the type that matches the kind, or the cast
                // throws ClassCastException.
                val item = adapter.itemAt(position) as SettingsButtonItem
                adapter.onSettingsItemClick.invoke(item.action)
            }
            else -> {
                val item = adapter.itemAt(position) as SettingsValueButtonItem
                adapter.onSettingsItemClick.invoke(item.action)
            }
        }
    }
}
