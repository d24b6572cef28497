package app.event.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

/**
 * Notification action that opens the detail of the race with [raceId].
 */
@Parcelize
data class RaceDetail(val raceId: Long) : NotificationAction, Parcelable
