package adapter

import app.binding4.ItemParticipantStatsBinding
import app.event.model.ListItem
import app.event.model.SwitchRemote
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** Switch row of a setting held by the server (SwitchRemote). */
class SettingsRemoteViewHolder(
    binding: ItemParticipantStatsBinding,
    onToggle: (SettingsSwitchAction, Boolean) -> Unit,
) : SettingsSwitchViewHolder(binding, onToggle) {

    override fun update(item: ListItem, advanced: Boolean) {
        val remote = item as SwitchRemote
        bindSwitch(remote.iconResId, remote.currentValue, remote.action, advanced)
    }
}
