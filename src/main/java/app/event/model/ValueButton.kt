/*
 * Pairs a string value with a settings button action as a list item.
 */
package app.event.model

import nu.veldezo.event_core.data.model.SettingsButtonAction

data class ValueButton(
    val value: String,
    val action: SettingsButtonAction,
) : ListItem
