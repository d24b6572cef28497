/*
 * Parcelable singleton notification action for notifications that carry no action.
 */
package app.event.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
object NoneAction : NotificationAction, Parcelable
