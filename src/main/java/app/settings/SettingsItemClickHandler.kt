package app.settings

import items.SettingsButtonItem
import items.SettingsValueButtonItem
import nu.veldezo.event_core.data.model.SettingsButtonAction

/**
 * Kind 0 always reports IMAGE regardless of position; kind 1 expects a plain button item at that
 * position and other kinds a value button item, failing with a cast error otherwise.
 */
public class SettingsItemClickHandler(
    val adapter: SettingsAdapter,
    val kind: Int,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            0 -> {
                adapter.onButtonClick.invoke(SettingsButtonAction.IMAGE)
            }
            1 -> {
                val item = adapter.itemAt(position) as SettingsButtonItem
                adapter.onButtonClick.invoke(item.action)
            }
            else -> {
                val item = adapter.itemAt(position) as SettingsValueButtonItem
                adapter.onButtonClick.invoke(item.action)
            }
        }
    }
}
