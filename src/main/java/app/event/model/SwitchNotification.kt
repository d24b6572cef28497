/*
 * Describes a settings switch tied to a notification channel id, with its current value and
 * action; the icon defaults to ic_bell_padded.
 */
package app.event.model

import androidx.annotation.DrawableRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.SettingsSwitchAction

data class SwitchNotification(
    @DrawableRes val iconResId: Int? = R.drawable.ic_bell_padded,
    val notificationChannelId: String,
    val currentValue: Boolean,
    val action: SettingsSwitchAction,
) : ListItem
