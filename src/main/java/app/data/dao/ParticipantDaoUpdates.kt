package app.data.dao

import androidx.room.CoroutinesRoom
import app.update.ParticipantUpdate
import app.update.toEntity
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.Participant

/**
 * Participant writes that update a stored row in place (the participant columns a fetched
 * participant carries).
 */

/**
 * Writes the update's columns to the stored participant with its id (the participant table's
 * update statement, bound as the update adapter binds it).
 */
suspend fun ParticipantDao.update(participant: ParticipantUpdate) {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        val converters = converters.value
        val statement = database.compileStatement(
            "UPDATE OR ABORT `participant` SET `id` = ?,`first_name` = ?,`last_name` = ?,`chip_code` = ?,`start_number` = ?,`start` = ?,`finish_time` = ?,`race_id` = ?,`race_distance` = ?,`current_position` = ?,`gender` = ?,`state` = ?,`positions` = ?,`speed` = ?,`is_following` = ?,`last_passing` = ?,`is_linked_participant` = ?,`gps_enabled` = ?,`paused_at` = ?,`tracx_plus` = ? WHERE `id` = ?"
        )
        fun bindText(index: Int, value: String?) =
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        fun bindFlag(index: Int, value: Boolean?) =
            if (value == null) statement.bindNull(index) else statement.bindLong(index, if (value) 1L else 0L)
        statement.bindLong(1, participant.id)
        statement.bindString(2, participant.firstName)
        statement.bindString(3, participant.lastName)
        bindText(4, participant.chipCode)
        bindText(5, participant.startNumber)
        bindText(6, converters.toDateString(participant.start))
        bindText(7, converters.encodeTimestamp(participant.finishTime))
        statement.bindLong(8, participant.raceId)
        statement.bindDouble(9, participant.raceDistance)
        val position = participant.currentPosition
        if (position == null) statement.bindNull(10) else statement.bindLong(10, position.toLong())
        bindText(11, participant.gender?.key)
        statement.bindString(12, ParticipantDao.stateName(this, participant.state))
        bindText(13, converters.encodePositions(participant.positions))
        statement.bindDouble(14, participant.speed)
        bindFlag(15, participant.isFollowing)
        bindText(16, participant.lastPassing?.let { converters.moshi.adapter(LastPassing::class.java).toJson(it) })
        bindFlag(17, participant.isLinkedParticipant)
        bindFlag(18, participant.gpsEnabled)
        bindText(19, converters.encodeTimestamp(participant.pausedAt))
        bindFlag(20, participant.tracxPlus)
        statement.bindLong(21, participant.id)
        try {
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    })
}

/** Stores each participant in list order (see [processParticipant]); an empty list does nothing. */
suspend fun notifyParticipants(participantDao: ParticipantDao, participants: List<Participant>) {
    for (participant in participants) {
        processParticipant(participantDao, participant)
    }
}

/**
 * A stored id is updated with the participant's entity form, a new one is inserted, so repeated
 * ids in a list end up as updates.
 */
suspend fun processParticipant(participantDao: ParticipantDao, participant: Participant) {
    if (participantDao.getById(participant.id) != null) {
        participantDao.update(participant.toEntity())
    } else {
        participantDao.insert(participant)
    }
}
