package adapter

import app.binding4.ItemParticipantStatsBinding
import app.event.model.ListItem
import app.event.model.SwitchNotification
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** Switch row of a notification channel (SwitchNotification). */
class SettingsNotificationViewHolder(
    binding: ItemParticipantStatsBinding,
    onToggle: (SettingsSwitchAction, Boolean) -> Unit,
) : SettingsSwitchViewHolder(binding, onToggle) {

    override fun update(item: ListItem, advanced: Boolean) {
        val notification = item as SwitchNotification
        bindSwitch(notification.iconResId, notification.currentValue, notification.action, advanced)
    }
}
