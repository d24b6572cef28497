/*
 * Passes a switch's action and its new checked state on to SettingsAdapter.onToggleSettingsItem;
 * both branches forward them the same way, so kind does not change the result.
 */
package app.settings

import nu.veldezo.event_core.data.model.SettingsSwitchAction

public class SettingsSwitchHandler(
    val adapter: SettingsAdapter,
    val kind: Int,
) : (SettingsSwitchAction, Boolean) -> Unit {
    override fun invoke(action: SettingsSwitchAction, enabled: Boolean) {
        when (kind) {
            0 -> {
                adapter.onToggleSettingsItem.invoke(action, enabled)
            }
            else -> {
                adapter.onToggleSettingsItem.invoke(action, enabled)
            }
        }
    }
}
