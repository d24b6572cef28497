/*
 * Parcelable notification action that points at one participant by id.
 */
package app.event.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
data class ParticipantDetail(val participantId: Long) : NotificationAction, Parcelable
