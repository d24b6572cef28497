/*
 * Holds a flat set of participant fields as the data class ParticipantUpdate. The toEntity
 * extension fills every constructor parameter from the Participant property of the same name, with
 * no conversion, so nullable fields such as chipCode, finishTime, gpsEnabled or pausedAt stay null
 * when they are null on the source.
 */
package app.update

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.shared.data.model.Gender

/**
 * As a data class, equals and hashCode cover all twenty constructor properties, so two updates
 * that differ only in speed or lastPassing are unequal.
 */
data class ParticipantUpdate(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val chipCode: String?,
    val startNumber: String?,
    val start: ZonedDateTime,
    val finishTime: ZonedDateTime?,
    val raceId: Long,
    val raceDistance: Double,
    val currentPosition: Int?,
    val gender: Gender?,
    val state: ParticipantState,
    val positions: Positions,
    val speed: Double,
    val isFollowing: Boolean,
    val lastPassing: LastPassing?,

    val isLinkedParticipant: Boolean,
    val gpsEnabled: Boolean?,
    val pausedAt: ZonedDateTime?,
    val tracxPlus: Boolean?,
)

/** The participant's columns that an update of a stored row writes. */
fun nu.veldezo.event_core.data.model.Participant.toEntity(): ParticipantUpdate = ParticipantUpdate(
    id = id,
    firstName = firstName,
    lastName = lastName,
    chipCode = chipCode,
    startNumber = startNumber,
    start = start,
    finishTime = finishTime,
    raceId = raceId,
    raceDistance = raceDistance,
    currentPosition = currentPosition,
    gender = gender,
    state = state,
    positions = positions,
    speed = speed,
    isFollowing = isFollowing,
    lastPassing = lastPassing,
    isLinkedParticipant = isLinkedParticipant,
    gpsEnabled = gpsEnabled,
    pausedAt = pausedAt,
    tracxPlus = tracxPlus,
)
