package app.event.model

import androidx.annotation.DrawableRes
import nu.veldezo.event_core.data.model.SettingsButtonAction

/**
 * Settings row opening [action]; the icon is left out when [iconResId] is null.
 */
data class ButtonItem(
    @DrawableRes val iconResId: Int?,
    val action: SettingsButtonAction,
) : ListItem
