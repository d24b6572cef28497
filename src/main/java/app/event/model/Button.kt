/*
 * Pairs an optional drawable icon with a settings button action as a list item.
 */
package app.event.model

import androidx.annotation.DrawableRes
import nu.veldezo.event_core.data.model.SettingsButtonAction

data class Button(
    @DrawableRes val iconResId: Int?,
    val action: SettingsButtonAction,
) : ListItem
