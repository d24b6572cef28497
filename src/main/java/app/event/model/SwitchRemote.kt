/*
 * Describes a settings switch with an optional icon, its current value and action.
 */
package app.event.model

import androidx.annotation.DrawableRes
import nu.veldezo.event_core.data.model.SettingsSwitchAction

data class SwitchRemote(
    @DrawableRes val iconResId: Int?,
    val currentValue: Boolean,
    val action: SettingsSwitchAction,
) : ListItem
