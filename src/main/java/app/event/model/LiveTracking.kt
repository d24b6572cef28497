/*
 * Parcelable notification action that names one participant and one race for live tracking.
 */
package app.event.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
data class LiveTracking(
    val participantId: Long,
    val raceId: Long,
) : NotificationAction, Parcelable
