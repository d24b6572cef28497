/*
 * Reads live timing passings from Room and turns each cursor row into a LivePassing that carries a
 * fully built Participant. call() runs the stored query against repository.database and resolves
 * every column index by name once. It then walks the rows, decoding text, number and JSON columns
 * through the converters exposed by repository. Both objects are assembled by constructor
 * position, and the cursor is closed whether the loop finishes or throws. The RoomSQLiteQuery is
 * shared by every call() on this instance and is released only in finalize().
 */
package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import androidx.room.RoomSQLiteQuery

import android.database.Cursor
import converters.JsonConverters
import data.gender.GenderParser
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.shared.data.model.Gender

/**
 * Runs the query and maps every row to a [LivePassing] with its embedded [Participant].
 */
class LivePassingLoader(
    val repository: LivePassingUpdater,
    val query: RoomSQLiteQuery,
    val mode: Int
) : Callable<Any?> {
    /**
     * Returns an ArrayList<LivePassing> typed as Any, so callers must cast it. Any conversion
     * failure ends the call with an exception instead of skipping the row, so no partial list is
     * ever returned.
     */
    override fun call(): Any {
        // The cursor opened here is owned by this method and is closed only by the finally block
        // below.
        val _cursor: Cursor =
            query(repository.database, query, false)
        return try {
            // Every index is looked up by column name before the first row is read. The SELECT may
            // list columns in any order, but each name here must exist, or the lookup throws
            // before any mapping happens.
            val _cursorIndexOfChipCode: Int = getColumnIndexOrThrow(_cursor, "chip_code")
            val _cursorIndexOfPassingTime: Int = getColumnIndexOrThrow(_cursor, "passing_time")
            val _cursorIndexOfSpeed: Int = getColumnIndexOrThrow(_cursor, "speed")
            val _cursorIndexOfTimeline: Int = getColumnIndexOrThrow(_cursor, "timeline")
            val _cursorIndexOfTimelineName: Int = getColumnIndexOrThrow(_cursor, "timeline_name")
            val _cursorIndexOfRaceId: Int = getColumnIndexOrThrow(_cursor, "race_id")
            val _cursorIndexOfDistanceFromStart: Int = getColumnIndexOrThrow(_cursor, "distance_from_start")
            val _cursorIndexOfLap: Int = getColumnIndexOrThrow(_cursor, "lap")
            val _cursorIndexOfDelayedTime: Int = getColumnIndexOrThrow(_cursor, "delayed_time")
            // The participant columns carry a "participant_" prefix so they do not clash with the
            // passing's own columns. For example, chip_code and participant_chip_code are read as
            // separate values.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "participant_id")
            val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "participant_first_name")
            val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "participant_last_name")
            val _cursorIndexOfParticipantChipCode: Int =
                getColumnIndexOrThrow(_cursor, "participant_chip_code")
            val _cursorIndexOfStartNumber: Int = getColumnIndexOrThrow(_cursor, "participant_start_number")
            val _cursorIndexOfStart: Int = getColumnIndexOrThrow(_cursor, "participant_start")
            val _cursorIndexOfRankingStart: Int = getColumnIndexOrThrow(_cursor, "participant_ranking_start")
            val _cursorIndexOfFinishTime: Int = getColumnIndexOrThrow(_cursor, "participant_finish_time")
            val _cursorIndexOfParticipantRaceId: Int =
                getColumnIndexOrThrow(_cursor, "participant_race_id")
            val _cursorIndexOfRaceDistance: Int = getColumnIndexOrThrow(_cursor, "participant_race_distance")
            val _cursorIndexOfCurrentPosition: Int =
                getColumnIndexOrThrow(_cursor, "participant_current_position")
            val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_cursor, "participant_gender")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "participant_state")
            val _cursorIndexOfPositions: Int = getColumnIndexOrThrow(_cursor, "participant_positions")
            // This is the participant's speed, which is kept apart from the passing's own "speed"
            // column read above.
            val _cursorIndexOfSpeed_1: Int = getColumnIndexOrThrow(_cursor, "participant_speed")
            val _cursorIndexOfIsFollowing: Int = getColumnIndexOrThrow(_cursor, "participant_is_following")
            val _cursorIndexOfIsLinkedParticipant: Int =
                getColumnIndexOrThrow(_cursor, "participant_is_linked_participant")
            val _cursorIndexOfProfile: Int = getColumnIndexOrThrow(_cursor, "participant_profile")
            val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "participant_event")
            val _cursorIndexOfRace: Int = getColumnIndexOrThrow(_cursor, "participant_race")
            val _cursorIndexOfLastPassing: Int = getColumnIndexOrThrow(_cursor, "participant_last_passing")
            val _cursorIndexOfPausedAt: Int = getColumnIndexOrThrow(_cursor, "participant_paused_at")
            val _cursorIndexOfParticipantsOrder: Int =
                getColumnIndexOrThrow(_cursor, "participant_order")
            val _cursorIndexOfIsGpsEnabled: Int = getColumnIndexOrThrow(_cursor, "participant_gps_enabled")
            val _cursorIndexOfIsCanBeFollowed: Int =
                getColumnIndexOrThrow(_cursor, "participant_can_be_followed")
            val _cursorIndexOfIsTracxPlus: Int = getColumnIndexOrThrow(_cursor, "participant_tracx_plus")
            // The list is sized to the row count up front. A query with no rows yields an empty
            // list, not null.
            val _result: ArrayList<LivePassing> = ArrayList(_cursor.getCount())
            // The cursor starts before the first row, so each moveToNext() both advances and tests
            // for the end.
            while (_cursor.moveToNext()) {
                var _item: LivePassing
                val _tmpChipCode: String
                // Columns read without an isNull check, such as this one, timeline_name, the names
                // and state, are treated as always present.
                _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode)
                val _tmpPassingTime_1: String?
                if (_cursor.isNull(_cursorIndexOfPassingTime)) {
                    _tmpPassingTime_1 = null
                } else {
                    _tmpPassingTime_1 = _cursor.getString(_cursorIndexOfPassingTime)
                }
                // The converter is fetched once per row and reused for the timestamp and JSON
                // fields of that row. Positions are the one exception: they fetch it again through
                // repository.firstConverter.value.
                val _currentConverter = repository.firstConverter.value
                // A passing time is mandatory. If the column is NULL, or if parseZonedDateTime
                // returns null for its text, the whole load aborts with IllegalStateException.
                val _tmpPassingTime: ZonedDateTime =
                    _currentConverter.parseZonedDateTime(_tmpPassingTime_1)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpSpeed: Double
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed)
                val _tmpTimeline: TimingLoop
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfTimeline)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTimeline)
                }
                // The timeline is stored as JSON text and decoded with the Moshi adapter for
                // TimingLoop. A NULL column or a null from fromJson both end in the exception
                // below.
                _tmpTimeline = (if (_tmp != null) {
                    _currentConverter.moshi.adapter(TimingLoop::class.java).fromJson(_tmp)
                } else {
                    null
                }) ?: throw IllegalStateException(
                    "Expected NON-NULL 'nu.veldezo.event_core.`data`.model.TimingLoop', but it was NULL."
                )
                val _tmpTimelineName: String
                _tmpTimelineName = _cursor.getString(_cursorIndexOfTimelineName)
                val _tmpRaceId: Int
                _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId)
                val _tmpDistanceFromStart: Double
                _tmpDistanceFromStart = _cursor.getDouble(_cursorIndexOfDistanceFromStart)
                val _tmpLap: Int
                _tmpLap = _cursor.getInt(_cursorIndexOfLap)
                // delayed_time is read as a nullable Long. A NULL column stays null all the way to
                // LivePassing.
                val _tmp_1: Long?
                if (_cursor.isNull(_cursorIndexOfDelayedTime)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfDelayedTime)
                }
                val _tmpDelayedTime: Duration?
                if (_tmp_1 != null) {
                    // The number is passed to Moshi as JSON text: a stored 1500 becomes the string
                    // "1500", which the Duration adapter registered on that Moshi instance then
                    // decodes.
                    _tmpDelayedTime =
                        _currentConverter.moshi.adapter(Duration::class.java)
                            .fromJson(_tmp_1.toString())
                } else {
                    _tmpDelayedTime = null
                }
                val _tmpParticipant: Participant
                val _tmpParticipantId: Long
                // From here on, values are collected for the Participant constructor in the same
                // order as its parameters.
                _tmpParticipantId = _cursor.getLong(_cursorIndexOfId)
                val _tmpParticipantFirstName: String
                _tmpParticipantFirstName = _cursor.getString(_cursorIndexOfFirstName)
                val _tmpParticipantLastName: String
                _tmpParticipantLastName = _cursor.getString(_cursorIndexOfLastName)
                val _tmpParticipantChipCode: String?
                if (_cursor.isNull(_cursorIndexOfParticipantChipCode)) {
                    _tmpParticipantChipCode = null
                } else {
                    _tmpParticipantChipCode = _cursor.getString(_cursorIndexOfParticipantChipCode)
                }
                val _tmpParticipantStartNumber: String?
                if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                    _tmpParticipantStartNumber = null
                } else {
                    _tmpParticipantStartNumber = _cursor.getString(_cursorIndexOfStartNumber)
                }
                val _tmpParticipantStart_1: String?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmpParticipantStart_1 = null
                } else {
                    _tmpParticipantStart_1 = _cursor.getString(_cursorIndexOfStart)
                }
                // Only the participant's start time is mandatory. The ranking start, finish time
                // and paused-at values below keep whatever parseZonedDateTime returns, null
                // included.
                val _tmpParticipantStart: ZonedDateTime =
                    _currentConverter.parseZonedDateTime(_tmpParticipantStart_1)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpParticipantRankingStart_1: String?
                if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                    _tmpParticipantRankingStart_1 = null
                } else {
                    _tmpParticipantRankingStart_1 = _cursor.getString(_cursorIndexOfRankingStart)
                }
                val _tmpParticipantRankingStart: ZonedDateTime? =
                    _currentConverter.parseZonedDateTime(
                        _tmpParticipantRankingStart_1
                    )
                val _tmpParticipantFinishTime_1: String?
                if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                    _tmpParticipantFinishTime_1 = null
                } else {
                    _tmpParticipantFinishTime_1 = _cursor.getString(_cursorIndexOfFinishTime)
                }
                val _tmpParticipantFinishTime: ZonedDateTime? =
                    _currentConverter.parseZonedDateTime(
                        _tmpParticipantFinishTime_1
                    )
                val _tmpParticipantRaceId: Long
                _tmpParticipantRaceId = _cursor.getLong(_cursorIndexOfParticipantRaceId)
                val _tmpParticipantRaceDistance: Double
                _tmpParticipantRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance)
                // NULL is kept as null, not turned into 0, so an unknown position stays apart from
                // a real value.
                val _tmpParticipantCurrentPosition: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                    _tmpParticipantCurrentPosition = null
                } else {
                    _tmpParticipantCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition)
                }
                val _tmpParticipantGender: Gender?
                val _tmpGender: String?
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender)
                }
                // Makes sure the lazily created gender converter exists before parsing
                repository.secondConverter.value
                // The key may be null when the gender column is NULL, and the result is stored as
                // nullable.
                _tmpParticipantGender = GenderParser.findGenderByKey(_tmpGender)
                val _tmpParticipantState: ParticipantState
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfState)
                _tmpParticipantState = LivePassingUpdater.a(repository, _tmp_2)
                val _tmpParticipantPositions: Positions
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfPositions)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfPositions)
                }
                // Positions are required: a NULL column, or a null from parsePositions, throws and
                // stops the load.
                _tmpParticipantPositions = (repository.firstConverter.value).parsePositions(_tmp_3)
                    ?: throw IllegalStateException(
                        "Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL."
                    )
                val _tmpParticipantSpeed: Double
                _tmpParticipantSpeed = _cursor.getDouble(_cursorIndexOfSpeed_1)
                // Non-null flags are stored as integers: 0 maps to false and any other value maps
                // to true, so both 1 and 2 give true.
                val _tmpParticipantIsFollowing: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsFollowing)
                _tmpParticipantIsFollowing = _tmp_4 != 0
                val _tmpParticipantIsLinkedParticipant: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant)
                _tmpParticipantIsLinkedParticipant = _tmp_5 != 0
                val _tmpParticipantProfile: ParticipantProfile?
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfProfile)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfProfile)
                }
                // Profile, event, race and last passing are all optional. Each nullable string
                // goes to its own parser on the row's converter, and a null result is stored as
                // is.
                _tmpParticipantProfile = _currentConverter.parseProfile(_tmp_6)
                val _tmpParticipantEvent: ParticipantEvent?
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfEvent)
                }
                _tmpParticipantEvent = _currentConverter.parseEvent(_tmp_7)
                val _tmpParticipantRace: Race?
                val _tmp_8: String?
                if (_cursor.isNull(_cursorIndexOfRace)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfRace)
                }
                _tmpParticipantRace = _currentConverter.parseRace(_tmp_8)
                val _tmpParticipantLastPassing: LastPassing?
                val _tmp_9: String?
                if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfLastPassing)
                }
                _tmpParticipantLastPassing = _currentConverter.parseLastPassing(_tmp_9)
                val _tmpParticipantPausedAt_1: String?
                if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                    _tmpParticipantPausedAt_1 = null
                } else {
                    _tmpParticipantPausedAt_1 = _cursor.getString(_cursorIndexOfPausedAt)
                }
                val _tmpParticipantPausedAt: ZonedDateTime? =
                    _currentConverter.parseZonedDateTime(
                        _tmpParticipantPausedAt_1
                    )
                // participant_order stays nullable, like current position, so a missing order is
                // not mistaken for 0.
                val _tmpParticipantOrder: Int?
                if (_cursor.isNull(_cursorIndexOfParticipantsOrder)) {
                    _tmpParticipantOrder = null
                } else {
                    _tmpParticipantOrder = _cursor.getInt(_cursorIndexOfParticipantsOrder)
                }
                // Unlike the flags above, these three Boolean columns have three states: NULL
                // gives null, 0 gives false, and any other value, such as 1, gives true.
                val _tmpParticipantIsGpsEnabled: Boolean?
                val _tmp_10: Int?
                if (_cursor.isNull(_cursorIndexOfIsGpsEnabled)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIsGpsEnabled)
                }
                if (_tmp_10 == null) {
                    _tmpParticipantIsGpsEnabled = null
                } else {
                    _tmpParticipantIsGpsEnabled = _tmp_10 != 0
                }
                val _tmpParticipantIsCanBeFollowed: Boolean?
                val _tmp_11: Int?
                if (_cursor.isNull(_cursorIndexOfIsCanBeFollowed)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsCanBeFollowed)
                }
                if (_tmp_11 == null) {
                    _tmpParticipantIsCanBeFollowed = null
                } else {
                    _tmpParticipantIsCanBeFollowed = _tmp_11 != 0
                }
                val _tmpParticipantIsTracPlus: Boolean?
                val _tmp_12: Int?
                if (_cursor.isNull(_cursorIndexOfIsTracxPlus)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfIsTracxPlus)
                }
                if (_tmp_12 == null) {
                    _tmpParticipantIsTracPlus = null
                } else {
                    _tmpParticipantIsTracPlus = _tmp_12 != 0
                }
                // The arguments are positional. Several neighbours share a type (first and last
                // name, race distance and speed, the three nullable Booleans), so swapping two of
                // them would still compile but fill the wrong fields.
                _tmpParticipant = Participant(
                    _tmpParticipantId,
                    _tmpParticipantFirstName,
                    _tmpParticipantLastName,
                    _tmpParticipantChipCode,
                    _tmpParticipantStartNumber,
                    _tmpParticipantStart,
                    _tmpParticipantRankingStart,
                    _tmpParticipantFinishTime,
                    _tmpParticipantRaceId,
                    _tmpParticipantRaceDistance,
                    _tmpParticipantCurrentPosition,
                    _tmpParticipantGender,
                    _tmpParticipantState,
                    _tmpParticipantPositions,
                    _tmpParticipantSpeed,
                    _tmpParticipantIsFollowing,
                    _tmpParticipantIsLinkedParticipant,
                    _tmpParticipantProfile,
                    _tmpParticipantEvent,
                    _tmpParticipantRace,
                    _tmpParticipantLastPassing,
                    _tmpParticipantPausedAt,
                    _tmpParticipantOrder,
                    _tmpParticipantIsGpsEnabled,
                    _tmpParticipantIsCanBeFollowed,
                    _tmpParticipantIsTracPlus
                )
                // The passing carries its own chip code and an Int race id next to the
                // participant's nullable chip code and Long race id. The two pairs come from
                // different columns and are not checked against each other.
                _item = LivePassing(
                    _tmpChipCode,
                    _tmpParticipant,
                    _tmpPassingTime,
                    _tmpSpeed,
                    _tmpTimeline,
                    _tmpTimelineName,
                    _tmpRaceId,
                    _tmpDistanceFromStart,
                    _tmpLap,
                    _tmpDelayedTime
                )
                // Rows are appended in cursor order, so the list keeps whatever ordering the SQL
                // query defines.
                _result.add(_item)
            }
            // The list is the value of the try expression, which is returned once the finally
            // block has closed the cursor.
            _result
        } finally {
            // Closing here also covers the IllegalStateException paths above, so a failed parse
            // does not leak the cursor.
            _cursor.close()
        }
    }

    /**
     * Hands the RoomSQLiteQuery back to Room's shared pool only when the garbage collector
     * finalizes this loader. Until then, call() can run the same query again, and a re-run reads
     * the data fresh.
     */
    fun finalize() {
        query.release()
    }

}
