/*
 * Runs one prepared Room query against the participant DAO's database and turns the result rows
 * into Participant objects, as a Callable that the caller runs whenever it chooses. caseIndex
 * picks the shape of the result: 0 and every value outside 0 to 3 return the first row or null,
 * while 1, 2 and 3 return every row as a list. Each branch opens a cursor, resolves 26 column
 * indexes by name, reads each cell into a typed local, and converts text cells through
 * conn.value's parsers, GenderParser or ParticipantDao.parseState. It then builds a Participant
 * from the 26 values in a fixed positional order.
 */
package app.data.dao

import data.gender.GenderParser
import androidx.room.util.query

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.RoomSQLiteQuery

import java.time.ZonedDateTime
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.shared.data.model.Gender

/**
 * The class implements Callable<Any?>, so the static result type carries no shape and callers must
 * cast according to the caseIndex they passed. A caseIndex of 0 or 4 and above gives a Participant
 * or null, and 1 to 3 give an ArrayList<Participant>. All three properties are vals, so each
 * call() opens a fresh cursor over the same query object with whatever arguments were bound to it
 * before this instance was built.
 */
class ParticipantListQuery(
    val repository: ParticipantDao,
    val query: RoomSQLiteQuery,
    val caseIndex: Int
) : Callable<Any?> {
    /**
     * Each branch returns from inside its try, so the Participant or list is fully built before
     * the finally closes the cursor. The value reaches the caller only after that cleanup. An
     * exception from opening the cursor, looking up a column, parsing a cell or a non-null check
     * leaves call() unchanged once the enclosing finally, if any, has run.
     */
    override fun call(): Any? {
        // _conn holds repository.database and is used only as the first argument to query(). No
        // cell conversion goes through it.
        val _conn = repository.database
        // conn holds repository.converters. Every conversion below except gender and state goes
        // through conn.value, which is read again at each use rather than kept in a local.
        val conn = repository.converters
        // 0 and 4+ read a single participant, 1 to 3 read a list; 3 and 4+ release the query themselves
        when (caseIndex) {
            // Single-row read. Example: if the query yields three rows, only the first becomes a
            // Participant and the other two are never visited. If it yields zero rows, call()
            // returns null.
            0 -> {
                // The false argument is Room's maybeCopy flag, so rows are read from the database
                // cursor directly rather than from a copy in memory. The cursor is opened before
                // the try, so if opening throws there is no cursor to close.
                val _cursor = query(_conn, query, false)
                try {
                    // All indexes are resolved by name before any row is read. A result set that
                    // lacks any of these 26 columns makes getColumnIndexOrThrow throw, even when
                    // the result has no rows. Only the names matter, not the order in which the
                    // SELECT lists the columns.
                    val idIndex = getColumnIndexOrThrow(_cursor, "id")
                    val firstNameIndex = getColumnIndexOrThrow(_cursor, "first_name")
                    val lastNameIndex = getColumnIndexOrThrow(_cursor, "last_name")
                    val chipCodeIndex = getColumnIndexOrThrow(_cursor, "chip_code")
                    val startNumberIndex = getColumnIndexOrThrow(_cursor, "start_number")
                    val startIndex = getColumnIndexOrThrow(_cursor, "start")
                    val rankingStartIndex = getColumnIndexOrThrow(_cursor, "ranking_start")
                    val finishTimeIndex = getColumnIndexOrThrow(_cursor, "finish_time")
                    val raceIdIndex = getColumnIndexOrThrow(_cursor, "race_id")
                    val raceDistanceIndex = getColumnIndexOrThrow(_cursor, "race_distance")
                    val currentPositionIndex =
                        getColumnIndexOrThrow(_cursor, "current_position")
                    val genderIndex = getColumnIndexOrThrow(_cursor, "gender")
                    val stateIndex = getColumnIndexOrThrow(_cursor, "state")
                    val positionsIndex = getColumnIndexOrThrow(_cursor, "positions")
                    val speedIndex = getColumnIndexOrThrow(_cursor, "speed")
                    val isFollowingIndex = getColumnIndexOrThrow(_cursor, "is_following")
                    val isLinkedParticipantIndex =
                        getColumnIndexOrThrow(_cursor, "is_linked_participant")
                    val profileIndex = getColumnIndexOrThrow(_cursor, "profile")
                    val eventIndex = getColumnIndexOrThrow(_cursor, "event")
                    val raceIndex = getColumnIndexOrThrow(_cursor, "race")
                    val lastPassingIndex = getColumnIndexOrThrow(_cursor, "last_passing")
                    val pausedAtIndex = getColumnIndexOrThrow(_cursor, "paused_at")
                    val orderIndex = getColumnIndexOrThrow(_cursor, "order")
                    val gpsEnabledIndex = getColumnIndexOrThrow(_cursor, "gps_enabled")
                    val canBeFollowedIndex = getColumnIndexOrThrow(_cursor, "can_be_followed")
                    // tracx_plus is the last of the 26 lookups and feeds the last Participant
                    // argument. Adding a column means adding a lookup here, a typed read below and
                    // an argument in the matching constructor position, and doing all three in
                    // each of the five branches.
                    val tracxPlusIndex = getColumnIndexOrThrow(_cursor, "tracx_plus")
                    // moveToFirst positions the cursor on row 0 and returns false for an empty
                    // result, which selects the null arm of this if. Its value is the value that
                    // return hands back.
                    return if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        // id, first_name and last_name are read with no isNull check into non-null
                        // locals. Every row the query returns is expected to hold values in these
                        // three columns.
                        _tmpId = _cursor.getLong(idIndex)
                        val _tmpFirstName: String
                        _tmpFirstName = _cursor.getString(firstNameIndex)
                        val _tmpLastName: String
                        _tmpLastName = _cursor.getString(lastNameIndex)
                        val _tmpChipCode: String?
                        if (_cursor.isNull(chipCodeIndex)) {
                            _tmpChipCode = null
                        } else {
                            _tmpChipCode = _cursor.getString(chipCodeIndex)
                        }
                        val _tmpStartNumber: String?
                        if (_cursor.isNull(startNumberIndex)) {
                            _tmpStartNumber = null
                        } else {
                            _tmpStartNumber = _cursor.getString(startNumberIndex)
                        }
                        // _tmpStart is non-null and is assigned on a single path, the else arm of
                        // the null check below. The compiler therefore knows it is set before the
                        // constructor uses it.
                        val _tmpStart: ZonedDateTime
                        val _tmp: String?
                        if (_cursor.isNull(startIndex)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(startIndex)
                        }
                        val _tmpStartParsed: ZonedDateTime? = conn.value.parseDateTime(_tmp)
                        // start is one of only two converted values that must be non-null.
                        // Example: if parseDateTime gives null for this row, call() throws
                        // IllegalStateException and no Participant is returned, not even with the
                        // other fields filled in.
                        if (_tmpStartParsed == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpStart = _tmpStartParsed
                        }
                        val _tmpRankingStart: ZonedDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(rankingStartIndex)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(rankingStartIndex)
                        }
                        // ranking_start goes through the same parser as start but keeps whatever
                        // it returns, null included, so a Participant may have no ranking start.
                        _tmpRankingStart = conn.value.parseDateTime(_tmp_1)
                        val _tmpFinishTime: ZonedDateTime?
                        val _tmp_2: String?
                        if (_cursor.isNull(finishTimeIndex)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(finishTimeIndex)
                        }
                        // finish_time is handled exactly like ranking_start. A null result is
                        // stored as null and never checked.
                        _tmpFinishTime = conn.value.parseDateTime(_tmp_2)
                        val _tmpRaceId: Long
                        // race_id and race_distance are read directly as Long and Double, with no
                        // isNull check and no converter.
                        _tmpRaceId = _cursor.getLong(raceIdIndex)
                        val _tmpRaceDistance: Double
                        _tmpRaceDistance = _cursor.getDouble(raceDistanceIndex)
                        val _tmpCurrentPosition: Int?
                        if (_cursor.isNull(currentPositionIndex)) {
                            _tmpCurrentPosition = null
                        } else {
                            _tmpCurrentPosition = _cursor.getInt(currentPositionIndex)
                        }
                        val _tmpGender: Gender?
                        val _tmpGender_1: String?
                        if (_cursor.isNull(genderIndex)) {
                            _tmpGender_1 = null
                        } else {
                            _tmpGender_1 = _cursor.getString(genderIndex)
                        }
                        // Gender is resolved by GenderParser rather than conn.value. It receives
                        // null when the cell is NULL, and its result is stored as Gender? with no
                        // non-null check.
                        _tmpGender = GenderParser.findGenderByKey(_tmpGender_1)
                        val _tmpState: ParticipantState
                        val _tmp_3: String
                        // state is read with no isNull check and passed to
                        // ParticipantDao.parseState. The column must hold text that this
                        // function maps to a ParticipantState.
                        _tmp_3 = _cursor.getString(stateIndex)
                        // The DAO instance held in repository is passed explicitly, so the state
                        // of each row depends on that instance as well as on the text.
                        _tmpState = ParticipantDao.parseState(repository, _tmp_3)
                        val _tmpPositions: Positions
                        val _tmp_4: String?
                        if (_cursor.isNull(positionsIndex)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(positionsIndex)
                        }
                        val _tmpPositionsParsed: Positions? = conn.value.parsePositions(_tmp_4)
                        // positions is the second required converted value. As with start, a NULL
                        // cell still reaches parsePositions, and only a null result makes the row
                        // throw IllegalStateException.
                        if (_tmpPositionsParsed == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        } else {
                            _tmpPositions = _tmpPositionsParsed
                        }
                        val _tmpSpeed: Double
                        // speed is read as a plain Double with no isNull check.
                        _tmpSpeed = _cursor.getDouble(speedIndex)
                        val _tmpIsFollowing: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(isFollowingIndex)
                        // Integer flags count any non-zero value as true. Example: is_following 0
                        // gives false, 1 gives true, and 2 or -1 also give true.
                        _tmpIsFollowing = _tmp_5 != 0
                        val _tmpIsLinkedParticipant: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(isLinkedParticipantIndex)
                        // is_linked_participant uses the same non-zero test. Both of these flags
                        // are non-null Booleans in Participant, unlike the three nullable flags at
                        // the end of the row.
                        _tmpIsLinkedParticipant = _tmp_6 != 0
                        val _tmpProfile: ParticipantProfile?
                        val _tmp_7: String?
                        if (_cursor.isNull(profileIndex)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(profileIndex)
                        }
                        // profile, event, race and last_passing each pass the text or null to
                        // their own conn.value parser. Each result is stored without a check, so
                        // any of the four may be null in the Participant.
                        _tmpProfile = conn.value.parseProfile(_tmp_7)
                        val _tmpEvent: ParticipantEvent?
                        val _tmp_8: String?
                        if (_cursor.isNull(eventIndex)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(eventIndex)
                        }
                        _tmpEvent = conn.value.parseEvent(_tmp_8)
                        val _tmpRace: Race?
                        val _tmp_9: String?
                        if (_cursor.isNull(raceIndex)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _cursor.getString(raceIndex)
                        }
                        _tmpRace = conn.value.parseRace(_tmp_9)
                        val _tmpLastPassing: LastPassing?
                        val _tmp_10: String?
                        if (_cursor.isNull(lastPassingIndex)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _cursor.getString(lastPassingIndex)
                        }
                        _tmpLastPassing = conn.value.parseLastPassing(_tmp_10)
                        val _tmpPausedAt: ZonedDateTime?
                        val _tmp_11: String?
                        if (_cursor.isNull(pausedAtIndex)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _cursor.getString(pausedAtIndex)
                        }
                        // paused_at is the third optional timestamp. Like ranking_start and
                        // finish_time, a null from parseDateTime is kept as null.
                        _tmpPausedAt = conn.value.parseDateTime(_tmp_11)
                        val _tmpOrder: Int?
                        if (_cursor.isNull(orderIndex)) {
                            _tmpOrder = null
                        } else {
                            _tmpOrder = _cursor.getInt(orderIndex)
                        }
                        val _tmpGpsEnabled: Boolean?
                        val _tmp_12: Int?
                        if (_cursor.isNull(gpsEnabledIndex)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _cursor.getInt(gpsEnabledIndex)
                        }
                        // The three optional flags map through let, so a NULL cell stays null
                        // instead of becoming false. Example: gps_enabled NULL gives null, 0 gives
                        // false, and 5 gives true.
                        _tmpGpsEnabled = _tmp_12?.let({ it != 0 })
                        val _tmpCanBeFollowed: Boolean?
                        val _tmp_13: Int?
                        if (_cursor.isNull(canBeFollowedIndex)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _cursor.getInt(canBeFollowedIndex)
                        }
                        // can_be_followed, and tracx_plus after it, use the same three-state
                        // mapping as gps_enabled.
                        _tmpCanBeFollowed = _tmp_13?.let({ it != 0 })
                        val _tmpTracxPlus: Boolean?
                        val _tmp_14: Int?
                        if (_cursor.isNull(tracxPlusIndex)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _cursor.getInt(tracxPlusIndex)
                        }
                        _tmpTracxPlus = _tmp_14?.let({ it != 0 })
                        // Arguments are passed by position, so their order must match
                        // Participant's parameter order. Swapping two values of one type, such as
                        // rankingStart and finishTime or gpsEnabled and canBeFollowed, would still
                        // compile and would silently mix the fields.
                        Participant(_tmpId,_tmpFirstName,_tmpLastName,_tmpChipCode,_tmpStartNumber,_tmpStart,_tmpRankingStart,_tmpFinishTime,_tmpRaceId,_tmpRaceDistance,_tmpCurrentPosition,_tmpGender,_tmpState,_tmpPositions,_tmpSpeed,_tmpIsFollowing,_tmpIsLinkedParticipant,_tmpProfile,_tmpEvent,_tmpRace,_tmpLastPassing,_tmpPausedAt,_tmpOrder,_tmpGpsEnabled,_tmpCanBeFollowed,_tmpTracxPlus)
                    } else {
                        // Zero rows: the else arm yields null, and the finally still closes the
                        // cursor before the null reaches the caller.
                        null
                    }
                } finally {
                    // The cursor is closed even when a throw happens partway through a row. This
                    // branch does not call query.release(); for case 0 that call is made only in
                    // finalize.
                    _cursor.close()
                }
            }
            // List read. Every row the query returns becomes one Participant in the list, in
            // cursor order.
            1 -> {
                // Opens its own cursor. Nothing from case 0 is shared except the query object, the
                // database and conn.
                val _cursor_1 = query(_conn, query, false)
                try {
                    // These are the same 26 name lookups as case 0, with an _1 suffix. A missing
                    // column throws here, before the list is allocated.
                    val idIndex_1 = getColumnIndexOrThrow(_cursor_1, "id")
                    val firstNameIndex_1 = getColumnIndexOrThrow(_cursor_1, "first_name")
                    val lastNameIndex_1 = getColumnIndexOrThrow(_cursor_1, "last_name")
                    val chipCodeIndex_1 = getColumnIndexOrThrow(_cursor_1, "chip_code")
                    val startNumberIndex_1 = getColumnIndexOrThrow(_cursor_1, "start_number")
                    val startIndex_1 = getColumnIndexOrThrow(_cursor_1, "start")
                    val rankingStartIndex_1 = getColumnIndexOrThrow(_cursor_1, "ranking_start")
                    val finishTimeIndex_1 = getColumnIndexOrThrow(_cursor_1, "finish_time")
                    val raceIdIndex_1 = getColumnIndexOrThrow(_cursor_1, "race_id")
                    val raceDistanceIndex_1 = getColumnIndexOrThrow(_cursor_1, "race_distance")
                    val currentPositionIndex_1 = getColumnIndexOrThrow(_cursor_1, "current_position")
                    val genderIndex_1 = getColumnIndexOrThrow(_cursor_1, "gender")
                    val stateIndex_1 = getColumnIndexOrThrow(_cursor_1, "state")
                    val positionsIndex_1 = getColumnIndexOrThrow(_cursor_1, "positions")
                    val speedIndex_1 = getColumnIndexOrThrow(_cursor_1, "speed")
                    val isFollowingIndex_1 = getColumnIndexOrThrow(_cursor_1, "is_following")
                    val isLinkedParticipantIndex_1 = getColumnIndexOrThrow(_cursor_1, "is_linked_participant")
                    val profileIndex_1 = getColumnIndexOrThrow(_cursor_1, "profile")
                    val eventIndex_1 = getColumnIndexOrThrow(_cursor_1, "event")
                    val raceIndex_1 = getColumnIndexOrThrow(_cursor_1, "race")
                    val lastPassingIndex_1 = getColumnIndexOrThrow(_cursor_1, "last_passing")
                    val pausedAtIndex_1 = getColumnIndexOrThrow(_cursor_1, "paused_at")
                    val orderIndex_1 = getColumnIndexOrThrow(_cursor_1, "order")
                    val gpsEnabledIndex_1 = getColumnIndexOrThrow(_cursor_1, "gps_enabled")
                    val canBeFollowedIndex_1 = getColumnIndexOrThrow(_cursor_1, "can_be_followed")
                    val tracxPlusIndex_1 = getColumnIndexOrThrow(_cursor_1, "tracx_plus")
                    // The list is sized from the row count before the loop. Example: 4 rows give
                    // an initial capacity of 4 and no regrowth. 0 rows give an empty list, which
                    // is returned as is, never null.
                    val _result = ArrayList<Participant>(_cursor_1.count)
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0. The loop ends after the last row, having visited each row exactly once.
                    while (_cursor_1.moveToNext()) {
                        val _item: Participant
                        val _tmpId_1: Long
                        _tmpId_1 = _cursor_1.getLong(idIndex_1)
                        val _tmpFirstName_1: String
                        _tmpFirstName_1 = _cursor_1.getString(firstNameIndex_1)
                        val _tmpLastName_1: String
                        _tmpLastName_1 = _cursor_1.getString(lastNameIndex_1)
                        val _tmpChipCode_1: String?
                        if (_cursor_1.isNull(chipCodeIndex_1)) {
                            _tmpChipCode_1 = null
                        } else {
                            _tmpChipCode_1 = _cursor_1.getString(chipCodeIndex_1)
                        }
                        val _tmpStartNumber_1: String?
                        if (_cursor_1.isNull(startNumberIndex_1)) {
                            _tmpStartNumber_1 = null
                        } else {
                            _tmpStartNumber_1 = _cursor_1.getString(startNumberIndex_1)
                        }
                        val _tmpStart_1: ZonedDateTime
                        val _tmp_15: String?
                        if (_cursor_1.isNull(startIndex_1)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = _cursor_1.getString(startIndex_1)
                        }
                        val _tmpStartParsed_1: ZonedDateTime? = conn.value.parseDateTime(_tmp_15)
                        // As in case 0, a row whose start parses to null throws. The Participants
                        // already added are discarded, because _result is never returned on that
                        // path.
                        if (_tmpStartParsed_1 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpStart_1 = _tmpStartParsed_1
                        }
                        val _tmpRankingStart_1: ZonedDateTime?
                        val _tmp_16: String?
                        if (_cursor_1.isNull(rankingStartIndex_1)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = _cursor_1.getString(rankingStartIndex_1)
                        }
                        _tmpRankingStart_1 = conn.value.parseDateTime(_tmp_16)
                        val _tmpFinishTime_1: ZonedDateTime?
                        val _tmp_17: String?
                        if (_cursor_1.isNull(finishTimeIndex_1)) {
                            _tmp_17 = null
                        } else {
                            _tmp_17 = _cursor_1.getString(finishTimeIndex_1)
                        }
                        _tmpFinishTime_1 = conn.value.parseDateTime(_tmp_17)
                        val _tmpRaceId_1: Long
                        _tmpRaceId_1 = _cursor_1.getLong(raceIdIndex_1)
                        val _tmpRaceDistance_1: Double
                        _tmpRaceDistance_1 = _cursor_1.getDouble(raceDistanceIndex_1)
                        val _tmpCurrentPosition_1: Int?
                        if (_cursor_1.isNull(currentPositionIndex_1)) {
                            _tmpCurrentPosition_1 = null
                        } else {
                            _tmpCurrentPosition_1 = _cursor_1.getInt(currentPositionIndex_1)
                        }
                        val _tmpGender_2: Gender?
                        val _tmpGender_3: String?
                        if (_cursor_1.isNull(genderIndex_1)) {
                            _tmpGender_3 = null
                        } else {
                            _tmpGender_3 = _cursor_1.getString(genderIndex_1)
                        }
                        // Gender follows case 0: GenderParser's result is stored for each row with
                        // no non-null check, so list entries may differ in whether gender is set.
                        _tmpGender_2 = GenderParser.findGenderByKey(_tmpGender_3)
                        val _tmpState_1: ParticipantState
                        val _tmp_18: String
                        _tmp_18 = _cursor_1.getString(stateIndex_1)
                        _tmpState_1 = ParticipantDao.parseState(repository, _tmp_18)
                        val _tmpPositions_1: Positions
                        val _tmp_19: String?
                        if (_cursor_1.isNull(positionsIndex_1)) {
                            _tmp_19 = null
                        } else {
                            _tmp_19 = _cursor_1.getString(positionsIndex_1)
                        }
                        val _tmpPositionsParsed_1: Positions? = conn.value.parsePositions(_tmp_19)
                        // A null from parsePositions on any row ends the whole read. One bad row
                        // anywhere in the result means the caller gets no list at all.
                        if (_tmpPositionsParsed_1 == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        } else {
                            _tmpPositions_1 = _tmpPositionsParsed_1
                        }
                        val _tmpSpeed_1: Double
                        _tmpSpeed_1 = _cursor_1.getDouble(speedIndex_1)
                        val _tmpIsFollowing_1: Boolean
                        val _tmp_20: Int
                        _tmp_20 = _cursor_1.getInt(isFollowingIndex_1)
                        // Same non-zero test as in case 0, applied to every row in turn.
                        _tmpIsFollowing_1 = _tmp_20 != 0
                        val _tmpIsLinkedParticipant_1: Boolean
                        val _tmp_21: Int
                        _tmp_21 = _cursor_1.getInt(isLinkedParticipantIndex_1)
                        _tmpIsLinkedParticipant_1 = _tmp_21 != 0
                        val _tmpProfile_1: ParticipantProfile?
                        val _tmp_22: String?
                        if (_cursor_1.isNull(profileIndex_1)) {
                            _tmp_22 = null
                        } else {
                            _tmp_22 = _cursor_1.getString(profileIndex_1)
                        }
                        _tmpProfile_1 = conn.value.parseProfile(_tmp_22)
                        val _tmpEvent_1: ParticipantEvent?
                        val _tmp_23: String?
                        if (_cursor_1.isNull(eventIndex_1)) {
                            _tmp_23 = null
                        } else {
                            _tmp_23 = _cursor_1.getString(eventIndex_1)
                        }
                        _tmpEvent_1 = conn.value.parseEvent(_tmp_23)
                        val _tmpRace_1: Race?
                        val _tmp_24: String?
                        if (_cursor_1.isNull(raceIndex_1)) {
                            _tmp_24 = null
                        } else {
                            _tmp_24 = _cursor_1.getString(raceIndex_1)
                        }
                        _tmpRace_1 = conn.value.parseRace(_tmp_24)
                        val _tmpLastPassing_1: LastPassing?
                        val _tmp_25: String?
                        if (_cursor_1.isNull(lastPassingIndex_1)) {
                            _tmp_25 = null
                        } else {
                            _tmp_25 = _cursor_1.getString(lastPassingIndex_1)
                        }
                        _tmpLastPassing_1 = conn.value.parseLastPassing(_tmp_25)
                        val _tmpPausedAt_1: ZonedDateTime?
                        val _tmp_26: String?
                        if (_cursor_1.isNull(pausedAtIndex_1)) {
                            _tmp_26 = null
                        } else {
                            _tmp_26 = _cursor_1.getString(pausedAtIndex_1)
                        }
                        _tmpPausedAt_1 = conn.value.parseDateTime(_tmp_26)
                        val _tmpOrder_1: Int?
                        if (_cursor_1.isNull(orderIndex_1)) {
                            _tmpOrder_1 = null
                        } else {
                            _tmpOrder_1 = _cursor_1.getInt(orderIndex_1)
                        }
                        val _tmpGpsEnabled_1: Boolean?
                        val _tmp_27: Int?
                        if (_cursor_1.isNull(gpsEnabledIndex_1)) {
                            _tmp_27 = null
                        } else {
                            _tmp_27 = _cursor_1.getInt(gpsEnabledIndex_1)
                        }
                        // The nullable flags keep NULL apart from 0, so one list can hold true,
                        // false and null for the same column across different participants.
                        _tmpGpsEnabled_1 = _tmp_27?.let({ it != 0 })
                        val _tmpCanBeFollowed_1: Boolean?
                        val _tmp_28: Int?
                        if (_cursor_1.isNull(canBeFollowedIndex_1)) {
                            _tmp_28 = null
                        } else {
                            _tmp_28 = _cursor_1.getInt(canBeFollowedIndex_1)
                        }
                        _tmpCanBeFollowed_1 = _tmp_28?.let({ it != 0 })
                        val _tmpTracxPlus_1: Boolean?
                        val _tmp_29: Int?
                        if (_cursor_1.isNull(tracxPlusIndex_1)) {
                            _tmp_29 = null
                        } else {
                            _tmp_29 = _cursor_1.getInt(tracxPlusIndex_1)
                        }
                        _tmpTracxPlus_1 = _tmp_29?.let({ it != 0 })
                        // The same positional constructor call as case 0. A change to
                        // Participant's parameters must be made in this copy too.
                        _item = Participant(_tmpId_1,_tmpFirstName_1,_tmpLastName_1,_tmpChipCode_1,_tmpStartNumber_1,_tmpStart_1,_tmpRankingStart_1,_tmpFinishTime_1,_tmpRaceId_1,_tmpRaceDistance_1,_tmpCurrentPosition_1,_tmpGender_2,_tmpState_1,_tmpPositions_1,_tmpSpeed_1,_tmpIsFollowing_1,_tmpIsLinkedParticipant_1,_tmpProfile_1,_tmpEvent_1,_tmpRace_1,_tmpLastPassing_1,_tmpPausedAt_1,_tmpOrder_1,_tmpGpsEnabled_1,_tmpCanBeFollowed_1,_tmpTracxPlus_1)
                        // Rows are appended with no duplicate check. Two rows with the same id
                        // produce two separate Participants in the list.
                        _result.add(_item)
                    }
                    // Returned from inside the try, so the finally closes the cursor after the
                    // list is complete.
                    return _result
                } finally {
                    // Like case 0, this branch closes only the cursor. For case 1, query.release() is
                    // reached only through finalize.
                    _cursor_1.close()
                }
            }
            // Performs the same read as case 1, step for step; only the variable suffixes differ.
            // For the same query and data, cases 1 and 2 produce lists with the same contents.
            2 -> {
                // Each call opens a new cursor, so calling call() again on this instance reads the
                // table as it stands at that moment.
                val _cursor_2 = query(_conn, query, false)
                try {
                    // The lookups match case 1. A result set without one of the 26 names fails
                    // here before any row is read.
                    val idIndex_2 = getColumnIndexOrThrow(_cursor_2, "id")
                    val firstNameIndex_2 = getColumnIndexOrThrow(_cursor_2, "first_name")
                    val lastNameIndex_2 = getColumnIndexOrThrow(_cursor_2, "last_name")
                    val chipCodeIndex_2 = getColumnIndexOrThrow(_cursor_2, "chip_code")
                    val startNumberIndex_2 = getColumnIndexOrThrow(_cursor_2, "start_number")
                    val startIndex_2 = getColumnIndexOrThrow(_cursor_2, "start")
                    val rankingStartIndex_2 = getColumnIndexOrThrow(_cursor_2, "ranking_start")
                    val finishTimeIndex_2 = getColumnIndexOrThrow(_cursor_2, "finish_time")
                    val raceIdIndex_2 = getColumnIndexOrThrow(_cursor_2, "race_id")
                    val raceDistanceIndex_2 = getColumnIndexOrThrow(_cursor_2, "race_distance")
                    val currentPositionIndex_2 = getColumnIndexOrThrow(_cursor_2, "current_position")
                    val genderIndex_2 = getColumnIndexOrThrow(_cursor_2, "gender")
                    val stateIndex_2 = getColumnIndexOrThrow(_cursor_2, "state")
                    val positionsIndex_2 = getColumnIndexOrThrow(_cursor_2, "positions")
                    val speedIndex_2 = getColumnIndexOrThrow(_cursor_2, "speed")
                    val isFollowingIndex_2 = getColumnIndexOrThrow(_cursor_2, "is_following")
                    val isLinkedParticipantIndex_2 = getColumnIndexOrThrow(_cursor_2, "is_linked_participant")
                    val profileIndex_2 = getColumnIndexOrThrow(_cursor_2, "profile")
                    val eventIndex_2 = getColumnIndexOrThrow(_cursor_2, "event")
                    val raceIndex_2 = getColumnIndexOrThrow(_cursor_2, "race")
                    val lastPassingIndex_2 = getColumnIndexOrThrow(_cursor_2, "last_passing")
                    val pausedAtIndex_2 = getColumnIndexOrThrow(_cursor_2, "paused_at")
                    val orderIndex_2 = getColumnIndexOrThrow(_cursor_2, "order")
                    val gpsEnabledIndex_2 = getColumnIndexOrThrow(_cursor_2, "gps_enabled")
                    val canBeFollowedIndex_2 = getColumnIndexOrThrow(_cursor_2, "can_be_followed")
                    val tracxPlusIndex_2 = getColumnIndexOrThrow(_cursor_2, "tracx_plus")
                    // Capacity is taken from the row count, as in case 1, so an empty result gives
                    // an empty list.
                    val _result_1 = ArrayList<Participant>(_cursor_2.count)
                    // The loop visits rows in the order the query returns them. The list keeps
                    // that order, and nothing here sorts it.
                    while (_cursor_2.moveToNext()) {
                        val _item_1: Participant
                        val _tmpId_2: Long
                        _tmpId_2 = _cursor_2.getLong(idIndex_2)
                        val _tmpFirstName_2: String
                        _tmpFirstName_2 = _cursor_2.getString(firstNameIndex_2)
                        val _tmpLastName_2: String
                        _tmpLastName_2 = _cursor_2.getString(lastNameIndex_2)
                        val _tmpChipCode_2: String?
                        if (_cursor_2.isNull(chipCodeIndex_2)) {
                            _tmpChipCode_2 = null
                        } else {
                            _tmpChipCode_2 = _cursor_2.getString(chipCodeIndex_2)
                        }
                        val _tmpStartNumber_2: String?
                        if (_cursor_2.isNull(startNumberIndex_2)) {
                            _tmpStartNumber_2 = null
                        } else {
                            _tmpStartNumber_2 = _cursor_2.getString(startNumberIndex_2)
                        }
                        val _tmpStart_2: ZonedDateTime
                        val _tmp_30: String?
                        if (_cursor_2.isNull(startIndex_2)) {
                            _tmp_30 = null
                        } else {
                            _tmp_30 = _cursor_2.getString(startIndex_2)
                        }
                        val _tmpStartParsed_2: ZonedDateTime? = conn.value.parseDateTime(_tmp_30)
                        // The non-null check on start is the same as in cases 0 and 1. A throw
                        // here leaves call() after the finally closes the cursor.
                        if (_tmpStartParsed_2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpStart_2 = _tmpStartParsed_2
                        }
                        val _tmpRankingStart_2: ZonedDateTime?
                        val _tmp_31: String?
                        if (_cursor_2.isNull(rankingStartIndex_2)) {
                            _tmp_31 = null
                        } else {
                            _tmp_31 = _cursor_2.getString(rankingStartIndex_2)
                        }
                        _tmpRankingStart_2 = conn.value.parseDateTime(_tmp_31)
                        val _tmpFinishTime_2: ZonedDateTime?
                        val _tmp_32: String?
                        if (_cursor_2.isNull(finishTimeIndex_2)) {
                            _tmp_32 = null
                        } else {
                            _tmp_32 = _cursor_2.getString(finishTimeIndex_2)
                        }
                        _tmpFinishTime_2 = conn.value.parseDateTime(_tmp_32)
                        val _tmpRaceId_2: Long
                        _tmpRaceId_2 = _cursor_2.getLong(raceIdIndex_2)
                        val _tmpRaceDistance_2: Double
                        _tmpRaceDistance_2 = _cursor_2.getDouble(raceDistanceIndex_2)
                        val _tmpCurrentPosition_2: Int?
                        if (_cursor_2.isNull(currentPositionIndex_2)) {
                            _tmpCurrentPosition_2 = null
                        } else {
                            _tmpCurrentPosition_2 = _cursor_2.getInt(currentPositionIndex_2)
                        }
                        val _tmpGender_4: Gender?
                        val _tmpGender_5: String?
                        if (_cursor_2.isNull(genderIndex_2)) {
                            _tmpGender_5 = null
                        } else {
                            _tmpGender_5 = _cursor_2.getString(genderIndex_2)
                        }
                        _tmpGender_4 = GenderParser.findGenderByKey(_tmpGender_5)
                        val _tmpState_2: ParticipantState
                        val _tmp_33: String
                        _tmp_33 = _cursor_2.getString(stateIndex_2)
                        _tmpState_2 = ParticipantDao.parseState(repository, _tmp_33)
                        val _tmpPositions_2: Positions
                        val _tmp_34: String?
                        if (_cursor_2.isNull(positionsIndex_2)) {
                            _tmp_34 = null
                        } else {
                            _tmp_34 = _cursor_2.getString(positionsIndex_2)
                        }
                        val _tmpPositionsParsed_2: Positions? = conn.value.parsePositions(_tmp_34)
                        // A null positions result throws and discards the rows already collected
                        // in _result_1.
                        if (_tmpPositionsParsed_2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        } else {
                            _tmpPositions_2 = _tmpPositionsParsed_2
                        }
                        val _tmpSpeed_2: Double
                        _tmpSpeed_2 = _cursor_2.getDouble(speedIndex_2)
                        val _tmpIsFollowing_2: Boolean
                        val _tmp_35: Int
                        _tmp_35 = _cursor_2.getInt(isFollowingIndex_2)
                        // Any non-zero integer counts as true, as in the other branches.
                        _tmpIsFollowing_2 = _tmp_35 != 0
                        val _tmpIsLinkedParticipant_2: Boolean
                        val _tmp_36: Int
                        _tmp_36 = _cursor_2.getInt(isLinkedParticipantIndex_2)
                        _tmpIsLinkedParticipant_2 = _tmp_36 != 0
                        val _tmpProfile_2: ParticipantProfile?
                        val _tmp_37: String?
                        if (_cursor_2.isNull(profileIndex_2)) {
                            _tmp_37 = null
                        } else {
                            _tmp_37 = _cursor_2.getString(profileIndex_2)
                        }
                        _tmpProfile_2 = conn.value.parseProfile(_tmp_37)
                        val _tmpEvent_2: ParticipantEvent?
                        val _tmp_38: String?
                        if (_cursor_2.isNull(eventIndex_2)) {
                            _tmp_38 = null
                        } else {
                            _tmp_38 = _cursor_2.getString(eventIndex_2)
                        }
                        _tmpEvent_2 = conn.value.parseEvent(_tmp_38)
                        val _tmpRace_2: Race?
                        val _tmp_39: String?
                        if (_cursor_2.isNull(raceIndex_2)) {
                            _tmp_39 = null
                        } else {
                            _tmp_39 = _cursor_2.getString(raceIndex_2)
                        }
                        _tmpRace_2 = conn.value.parseRace(_tmp_39)
                        val _tmpLastPassing_2: LastPassing?
                        val _tmp_40: String?
                        if (_cursor_2.isNull(lastPassingIndex_2)) {
                            _tmp_40 = null
                        } else {
                            _tmp_40 = _cursor_2.getString(lastPassingIndex_2)
                        }
                        _tmpLastPassing_2 = conn.value.parseLastPassing(_tmp_40)
                        val _tmpPausedAt_2: ZonedDateTime?
                        val _tmp_41: String?
                        if (_cursor_2.isNull(pausedAtIndex_2)) {
                            _tmp_41 = null
                        } else {
                            _tmp_41 = _cursor_2.getString(pausedAtIndex_2)
                        }
                        _tmpPausedAt_2 = conn.value.parseDateTime(_tmp_41)
                        val _tmpOrder_2: Int?
                        if (_cursor_2.isNull(orderIndex_2)) {
                            _tmpOrder_2 = null
                        } else {
                            _tmpOrder_2 = _cursor_2.getInt(orderIndex_2)
                        }
                        val _tmpGpsEnabled_2: Boolean?
                        val _tmp_42: Int?
                        if (_cursor_2.isNull(gpsEnabledIndex_2)) {
                            _tmp_42 = null
                        } else {
                            _tmp_42 = _cursor_2.getInt(gpsEnabledIndex_2)
                        }
                        // gps_enabled stays null for a NULL cell, matching the other branches.
                        _tmpGpsEnabled_2 = _tmp_42?.let({ it != 0 })
                        val _tmpCanBeFollowed_2: Boolean?
                        val _tmp_43: Int?
                        if (_cursor_2.isNull(canBeFollowedIndex_2)) {
                            _tmp_43 = null
                        } else {
                            _tmp_43 = _cursor_2.getInt(canBeFollowedIndex_2)
                        }
                        _tmpCanBeFollowed_2 = _tmp_43?.let({ it != 0 })
                        val _tmpTracxPlus_2: Boolean?
                        val _tmp_44: Int?
                        if (_cursor_2.isNull(tracxPlusIndex_2)) {
                            _tmp_44 = null
                        } else {
                            _tmp_44 = _cursor_2.getInt(tracxPlusIndex_2)
                        }
                        _tmpTracxPlus_2 = _tmp_44?.let({ it != 0 })
                        // Positional constructor call. Keep this argument list in step with the
                        // other four branches.
                        _item_1 = Participant(_tmpId_2,_tmpFirstName_2,_tmpLastName_2,_tmpChipCode_2,_tmpStartNumber_2,_tmpStart_2,_tmpRankingStart_2,_tmpFinishTime_2,_tmpRaceId_2,_tmpRaceDistance_2,_tmpCurrentPosition_2,_tmpGender_4,_tmpState_2,_tmpPositions_2,_tmpSpeed_2,_tmpIsFollowing_2,_tmpIsLinkedParticipant_2,_tmpProfile_2,_tmpEvent_2,_tmpRace_2,_tmpLastPassing_2,_tmpPausedAt_2,_tmpOrder_2,_tmpGpsEnabled_2,_tmpCanBeFollowed_2,_tmpTracxPlus_2)
                        _result_1.add(_item_1)
                    }
                    // Return from inside the try. The cursor closes in the finally before the list
                    // reaches the caller.
                    return _result_1
                } finally {
                    // For case 2 as well, query.release() is left to finalize.
                    _cursor_2.close()
                }
            }
            // This is the same list read as cases 1 and 2. The difference is that query.release() is
            // called in this finally, so on both success and throw, every call to call() reaches
            // it.
            3 -> {
                // The cursor is opened before the try. If opening throws, neither the close nor
                // the release in the finally below runs for this call.
                val _cursor_4 = query(_conn, query, false)
                try {
                    // Same column lookups as cases 1 and 2. If a lookup throws, control still
                    // reaches the finally, so the cursor is closed and the query released even
                    // though no list was built.
                    val idIndex_4 = getColumnIndexOrThrow(_cursor_4, "id")
                    val firstNameIndex_4 = getColumnIndexOrThrow(_cursor_4, "first_name")
                    val lastNameIndex_4 = getColumnIndexOrThrow(_cursor_4, "last_name")
                    val chipCodeIndex_4 = getColumnIndexOrThrow(_cursor_4, "chip_code")
                    val startNumberIndex_4 = getColumnIndexOrThrow(_cursor_4, "start_number")
                    val startIndex_4 = getColumnIndexOrThrow(_cursor_4, "start")
                    val rankingStartIndex_4 = getColumnIndexOrThrow(_cursor_4, "ranking_start")
                    val finishTimeIndex_4 = getColumnIndexOrThrow(_cursor_4, "finish_time")
                    val raceIdIndex_4 = getColumnIndexOrThrow(_cursor_4, "race_id")
                    val raceDistanceIndex_4 = getColumnIndexOrThrow(_cursor_4, "race_distance")
                    val currentPositionIndex_4 = getColumnIndexOrThrow(_cursor_4, "current_position")
                    val genderIndex_4 = getColumnIndexOrThrow(_cursor_4, "gender")
                    val stateIndex_4 = getColumnIndexOrThrow(_cursor_4, "state")
                    val positionsIndex_4 = getColumnIndexOrThrow(_cursor_4, "positions")
                    val speedIndex_4 = getColumnIndexOrThrow(_cursor_4, "speed")
                    val isFollowingIndex_4 = getColumnIndexOrThrow(_cursor_4, "is_following")
                    val isLinkedParticipantIndex_4 = getColumnIndexOrThrow(_cursor_4, "is_linked_participant")
                    val profileIndex_4 = getColumnIndexOrThrow(_cursor_4, "profile")
                    val eventIndex_4 = getColumnIndexOrThrow(_cursor_4, "event")
                    val raceIndex_4 = getColumnIndexOrThrow(_cursor_4, "race")
                    val lastPassingIndex_4 = getColumnIndexOrThrow(_cursor_4, "last_passing")
                    val pausedAtIndex_4 = getColumnIndexOrThrow(_cursor_4, "paused_at")
                    val orderIndex_4 = getColumnIndexOrThrow(_cursor_4, "order")
                    val gpsEnabledIndex_4 = getColumnIndexOrThrow(_cursor_4, "gps_enabled")
                    val canBeFollowedIndex_4 = getColumnIndexOrThrow(_cursor_4, "can_be_followed")
                    val tracxPlusIndex_4 = getColumnIndexOrThrow(_cursor_4, "tracx_plus")
                    // Sized from the row count, like the other list branches. An empty result
                    // returns an empty list and still releases the query.
                    val _result_2 = ArrayList<Participant>(_cursor_4.count)
                    // Rows are visited once each, in cursor order, exactly as in cases 1 and 2.
                    while (_cursor_4.moveToNext()) {
                        val _item_2: Participant
                        val _tmpId_4: Long
                        _tmpId_4 = _cursor_4.getLong(idIndex_4)
                        val _tmpFirstName_4: String
                        _tmpFirstName_4 = _cursor_4.getString(firstNameIndex_4)
                        val _tmpLastName_4: String
                        _tmpLastName_4 = _cursor_4.getString(lastNameIndex_4)
                        val _tmpChipCode_4: String?
                        if (_cursor_4.isNull(chipCodeIndex_4)) {
                            _tmpChipCode_4 = null
                        } else {
                            _tmpChipCode_4 = _cursor_4.getString(chipCodeIndex_4)
                        }
                        val _tmpStartNumber_4: String?
                        if (_cursor_4.isNull(startNumberIndex_4)) {
                            _tmpStartNumber_4 = null
                        } else {
                            _tmpStartNumber_4 = _cursor_4.getString(startNumberIndex_4)
                        }
                        val _tmpStart_4: ZonedDateTime
                        val _tmp_60: String?
                        if (_cursor_4.isNull(startIndex_4)) {
                            _tmp_60 = null
                        } else {
                            _tmp_60 = _cursor_4.getString(startIndex_4)
                        }
                        val _tmpStartParsed_4: ZonedDateTime? = conn.value.parseDateTime(_tmp_60)
                        // A null start here unwinds through the finally. The cursor is closed and
                        // the query released before the IllegalStateException leaves call().
                        if (_tmpStartParsed_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpStart_4 = _tmpStartParsed_4
                        }
                        val _tmpRankingStart_4: ZonedDateTime?
                        val _tmp_61: String?
                        if (_cursor_4.isNull(rankingStartIndex_4)) {
                            _tmp_61 = null
                        } else {
                            _tmp_61 = _cursor_4.getString(rankingStartIndex_4)
                        }
                        _tmpRankingStart_4 = conn.value.parseDateTime(_tmp_61)
                        val _tmpFinishTime_4: ZonedDateTime?
                        val _tmp_62: String?
                        if (_cursor_4.isNull(finishTimeIndex_4)) {
                            _tmp_62 = null
                        } else {
                            _tmp_62 = _cursor_4.getString(finishTimeIndex_4)
                        }
                        _tmpFinishTime_4 = conn.value.parseDateTime(_tmp_62)
                        val _tmpRaceId_4: Long
                        _tmpRaceId_4 = _cursor_4.getLong(raceIdIndex_4)
                        val _tmpRaceDistance_4: Double
                        _tmpRaceDistance_4 = _cursor_4.getDouble(raceDistanceIndex_4)
                        val _tmpCurrentPosition_4: Int?
                        if (_cursor_4.isNull(currentPositionIndex_4)) {
                            _tmpCurrentPosition_4 = null
                        } else {
                            _tmpCurrentPosition_4 = _cursor_4.getInt(currentPositionIndex_4)
                        }
                        val _tmpGender_8: Gender?
                        val _tmpGender_9: String?
                        if (_cursor_4.isNull(genderIndex_4)) {
                            _tmpGender_9 = null
                        } else {
                            _tmpGender_9 = _cursor_4.getString(genderIndex_4)
                        }
                        _tmpGender_8 = GenderParser.findGenderByKey(_tmpGender_9)
                        val _tmpState_4: ParticipantState
                        val _tmp_63: String
                        _tmp_63 = _cursor_4.getString(stateIndex_4)
                        _tmpState_4 = ParticipantDao.parseState(repository, _tmp_63)
                        val _tmpPositions_4: Positions
                        val _tmp_64: String?
                        if (_cursor_4.isNull(positionsIndex_4)) {
                            _tmp_64 = null
                        } else {
                            _tmp_64 = _cursor_4.getString(positionsIndex_4)
                        }
                        val _tmpPositionsParsed_4: Positions? = conn.value.parsePositions(_tmp_64)
                        // The same non-null rule for positions. On a throw, the rows gathered so
                        // far are dropped, and the finally still runs both cleanup steps.
                        if (_tmpPositionsParsed_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        } else {
                            _tmpPositions_4 = _tmpPositionsParsed_4
                        }
                        val _tmpSpeed_4: Double
                        _tmpSpeed_4 = _cursor_4.getDouble(speedIndex_4)
                        val _tmpIsFollowing_4: Boolean
                        val _tmp_65: Int
                        _tmp_65 = _cursor_4.getInt(isFollowingIndex_4)
                        // Non-zero means true: is_following 3 gives true, and 0 gives false.
                        _tmpIsFollowing_4 = _tmp_65 != 0
                        val _tmpIsLinkedParticipant_4: Boolean
                        val _tmp_66: Int
                        _tmp_66 = _cursor_4.getInt(isLinkedParticipantIndex_4)
                        _tmpIsLinkedParticipant_4 = _tmp_66 != 0
                        val _tmpProfile_4: ParticipantProfile?
                        val _tmp_67: String?
                        if (_cursor_4.isNull(profileIndex_4)) {
                            _tmp_67 = null
                        } else {
                            _tmp_67 = _cursor_4.getString(profileIndex_4)
                        }
                        _tmpProfile_4 = conn.value.parseProfile(_tmp_67)
                        val _tmpEvent_4: ParticipantEvent?
                        val _tmp_68: String?
                        if (_cursor_4.isNull(eventIndex_4)) {
                            _tmp_68 = null
                        } else {
                            _tmp_68 = _cursor_4.getString(eventIndex_4)
                        }
                        _tmpEvent_4 = conn.value.parseEvent(_tmp_68)
                        val _tmpRace_4: Race?
                        val _tmp_69: String?
                        if (_cursor_4.isNull(raceIndex_4)) {
                            _tmp_69 = null
                        } else {
                            _tmp_69 = _cursor_4.getString(raceIndex_4)
                        }
                        _tmpRace_4 = conn.value.parseRace(_tmp_69)
                        val _tmpLastPassing_4: LastPassing?
                        val _tmp_70: String?
                        if (_cursor_4.isNull(lastPassingIndex_4)) {
                            _tmp_70 = null
                        } else {
                            _tmp_70 = _cursor_4.getString(lastPassingIndex_4)
                        }
                        _tmpLastPassing_4 = conn.value.parseLastPassing(_tmp_70)
                        val _tmpPausedAt_4: ZonedDateTime?
                        val _tmp_71: String?
                        if (_cursor_4.isNull(pausedAtIndex_4)) {
                            _tmp_71 = null
                        } else {
                            _tmp_71 = _cursor_4.getString(pausedAtIndex_4)
                        }
                        _tmpPausedAt_4 = conn.value.parseDateTime(_tmp_71)
                        val _tmpOrder_4: Int?
                        if (_cursor_4.isNull(orderIndex_4)) {
                            _tmpOrder_4 = null
                        } else {
                            _tmpOrder_4 = _cursor_4.getInt(orderIndex_4)
                        }
                        val _tmpGpsEnabled_4: Boolean?
                        val _tmp_72: Int?
                        if (_cursor_4.isNull(gpsEnabledIndex_4)) {
                            _tmp_72 = null
                        } else {
                            _tmp_72 = _cursor_4.getInt(gpsEnabledIndex_4)
                        }
                        // Three-state flag: NULL gives null, 0 gives false, and any other integer
                        // gives true.
                        _tmpGpsEnabled_4 = _tmp_72?.let({ it != 0 })
                        val _tmpCanBeFollowed_4: Boolean?
                        val _tmp_73: Int?
                        if (_cursor_4.isNull(canBeFollowedIndex_4)) {
                            _tmp_73 = null
                        } else {
                            _tmp_73 = _cursor_4.getInt(canBeFollowedIndex_4)
                        }
                        _tmpCanBeFollowed_4 = _tmp_73?.let({ it != 0 })
                        val _tmpTracxPlus_4: Boolean?
                        val _tmp_74: Int?
                        if (_cursor_4.isNull(tracxPlusIndex_4)) {
                            _tmp_74 = null
                        } else {
                            _tmp_74 = _cursor_4.getInt(tracxPlusIndex_4)
                        }
                        _tmpTracxPlus_4 = _tmp_74?.let({ it != 0 })
                        // The same 26 positional arguments as every other branch. This copy must
                        // match Participant's parameter order too.
                        _item_2 = Participant(_tmpId_4,_tmpFirstName_4,_tmpLastName_4,_tmpChipCode_4,_tmpStartNumber_4,_tmpStart_4,_tmpRankingStart_4,_tmpFinishTime_4,_tmpRaceId_4,_tmpRaceDistance_4,_tmpCurrentPosition_4,_tmpGender_8,_tmpState_4,_tmpPositions_4,_tmpSpeed_4,_tmpIsFollowing_4,_tmpIsLinkedParticipant_4,_tmpProfile_4,_tmpEvent_4,_tmpRace_4,_tmpLastPassing_4,_tmpPausedAt_4,_tmpOrder_4,_tmpGpsEnabled_4,_tmpCanBeFollowed_4,_tmpTracxPlus_4)
                        // Appended without a duplicate check, so equal ids in two rows yield two
                        // entries.
                        _result_2.add(_item_2)
                    }
                    // The list is computed before the finally runs, so closing the cursor and
                    // releasing the query afterwards leave the returned list untouched.
                    return _result_2
                } finally {
                    _cursor_4.close()
                    // query.release() runs only after the cursor is closed. Because this case calls it
                    // here, finalize skips it for case 3.
                    query.release()
                }
            }
            else -> {
                // Every caseIndex other than 0 to 3 takes this branch, including negative values.
                // It returns the first row or null like case 0, but also calls query.release() in its
                // finally.
                val _cursor_3 = query(_conn, query, false)
                // Structured like case 0: a single row read through moveToFirst. Only the finally
                // differs.
                try {
                    // The 26 name lookups happen before moveToFirst. A missing column throws here,
                    // and the finally still closes and releases.
                    val idIndex_3 = getColumnIndexOrThrow(_cursor_3, "id")
                    val firstNameIndex_3 = getColumnIndexOrThrow(_cursor_3, "first_name")
                    val lastNameIndex_3 = getColumnIndexOrThrow(_cursor_3, "last_name")
                    val chipCodeIndex_3 = getColumnIndexOrThrow(_cursor_3, "chip_code")
                    val startNumberIndex_3 = getColumnIndexOrThrow(_cursor_3, "start_number")
                    val startIndex_3 = getColumnIndexOrThrow(_cursor_3, "start")
                    val rankingStartIndex_3 = getColumnIndexOrThrow(_cursor_3, "ranking_start")
                    val finishTimeIndex_3 = getColumnIndexOrThrow(_cursor_3, "finish_time")
                    val raceIdIndex_3 = getColumnIndexOrThrow(_cursor_3, "race_id")
                    val raceDistanceIndex_3 = getColumnIndexOrThrow(_cursor_3, "race_distance")
                    val currentPositionIndex_3 = getColumnIndexOrThrow(_cursor_3, "current_position")
                    val genderIndex_3 = getColumnIndexOrThrow(_cursor_3, "gender")
                    val stateIndex_3 = getColumnIndexOrThrow(_cursor_3, "state")
                    val positionsIndex_3 = getColumnIndexOrThrow(_cursor_3, "positions")
                    val speedIndex_3 = getColumnIndexOrThrow(_cursor_3, "speed")
                    val isFollowingIndex_3 = getColumnIndexOrThrow(_cursor_3, "is_following")
                    val isLinkedParticipantIndex_3 = getColumnIndexOrThrow(_cursor_3, "is_linked_participant")
                    val profileIndex_3 = getColumnIndexOrThrow(_cursor_3, "profile")
                    val eventIndex_3 = getColumnIndexOrThrow(_cursor_3, "event")
                    val raceIndex_3 = getColumnIndexOrThrow(_cursor_3, "race")
                    val lastPassingIndex_3 = getColumnIndexOrThrow(_cursor_3, "last_passing")
                    val pausedAtIndex_3 = getColumnIndexOrThrow(_cursor_3, "paused_at")
                    val orderIndex_3 = getColumnIndexOrThrow(_cursor_3, "order")
                    val gpsEnabledIndex_3 = getColumnIndexOrThrow(_cursor_3, "gps_enabled")
                    val canBeFollowedIndex_3 = getColumnIndexOrThrow(_cursor_3, "can_be_followed")
                    val tracxPlusIndex_3 = getColumnIndexOrThrow(_cursor_3, "tracx_plus")
                    // Only the first row is read. Any further rows are skipped without notice, and
                    // an empty result gives null.
                    return if (_cursor_3.moveToFirst()) {
                        val _tmpId_3: Long
                        // id, first_name and last_name are read without an isNull check, as in
                        // case 0, so every row returned must hold these values.
                        _tmpId_3 = _cursor_3.getLong(idIndex_3)
                        val _tmpFirstName_3: String
                        _tmpFirstName_3 = _cursor_3.getString(firstNameIndex_3)
                        val _tmpLastName_3: String
                        _tmpLastName_3 = _cursor_3.getString(lastNameIndex_3)
                        val _tmpChipCode_3: String?
                        if (_cursor_3.isNull(chipCodeIndex_3)) {
                            _tmpChipCode_3 = null
                        } else {
                            _tmpChipCode_3 = _cursor_3.getString(chipCodeIndex_3)
                        }
                        val _tmpStartNumber_3: String?
                        if (_cursor_3.isNull(startNumberIndex_3)) {
                            _tmpStartNumber_3 = null
                        } else {
                            _tmpStartNumber_3 = _cursor_3.getString(startNumberIndex_3)
                        }
                        val _tmpStart_3: ZonedDateTime
                        val _tmp_45: String?
                        if (_cursor_3.isNull(startIndex_3)) {
                            _tmp_45 = null
                        } else {
                            _tmp_45 = _cursor_3.getString(startIndex_3)
                        }
                        val _tmpStartParsed_3: ZonedDateTime? = conn.value.parseDateTime(_tmp_45)
                        // A null start throws here. The finally then runs, so the query is
                        // released on this failing path as well.
                        if (_tmpStartParsed_3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpStart_3 = _tmpStartParsed_3
                        }
                        val _tmpRankingStart_3: ZonedDateTime?
                        val _tmp_46: String?
                        if (_cursor_3.isNull(rankingStartIndex_3)) {
                            _tmp_46 = null
                        } else {
                            _tmp_46 = _cursor_3.getString(rankingStartIndex_3)
                        }
                        _tmpRankingStart_3 = conn.value.parseDateTime(_tmp_46)
                        val _tmpFinishTime_3: ZonedDateTime?
                        val _tmp_47: String?
                        if (_cursor_3.isNull(finishTimeIndex_3)) {
                            _tmp_47 = null
                        } else {
                            _tmp_47 = _cursor_3.getString(finishTimeIndex_3)
                        }
                        _tmpFinishTime_3 = conn.value.parseDateTime(_tmp_47)
                        val _tmpRaceId_3: Long
                        _tmpRaceId_3 = _cursor_3.getLong(raceIdIndex_3)
                        val _tmpRaceDistance_3: Double
                        _tmpRaceDistance_3 = _cursor_3.getDouble(raceDistanceIndex_3)
                        val _tmpCurrentPosition_3: Int?
                        if (_cursor_3.isNull(currentPositionIndex_3)) {
                            _tmpCurrentPosition_3 = null
                        } else {
                            _tmpCurrentPosition_3 = _cursor_3.getInt(currentPositionIndex_3)
                        }
                        val _tmpGender_6: Gender?
                        val _tmpGender_7: String?
                        if (_cursor_3.isNull(genderIndex_3)) {
                            _tmpGender_7 = null
                        } else {
                            _tmpGender_7 = _cursor_3.getString(genderIndex_3)
                        }
                        // Gender comes from GenderParser and may be null, as in the other
                        // branches.
                        _tmpGender_6 = GenderParser.findGenderByKey(_tmpGender_7)
                        val _tmpState_3: ParticipantState
                        val _tmp_48: String
                        _tmp_48 = _cursor_3.getString(stateIndex_3)
                        _tmpState_3 = ParticipantDao.parseState(repository, _tmp_48)
                        val _tmpPositions_3: Positions
                        val _tmp_49: String?
                        if (_cursor_3.isNull(positionsIndex_3)) {
                            _tmp_49 = null
                        } else {
                            _tmp_49 = _cursor_3.getString(positionsIndex_3)
                        }
                        val _tmpPositionsParsed_3: Positions? = conn.value.parsePositions(_tmp_49)
                        // The required positions value. A null result throws, and the cleanup in
                        // the finally still runs.
                        if (_tmpPositionsParsed_3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        } else {
                            _tmpPositions_3 = _tmpPositionsParsed_3
                        }
                        val _tmpSpeed_3: Double
                        _tmpSpeed_3 = _cursor_3.getDouble(speedIndex_3)
                        val _tmpIsFollowing_3: Boolean
                        val _tmp_50: Int
                        _tmp_50 = _cursor_3.getInt(isFollowingIndex_3)
                        // Non-zero test, identical to the other branches.
                        _tmpIsFollowing_3 = _tmp_50 != 0
                        val _tmpIsLinkedParticipant_3: Boolean
                        val _tmp_51: Int
                        _tmp_51 = _cursor_3.getInt(isLinkedParticipantIndex_3)
                        _tmpIsLinkedParticipant_3 = _tmp_51 != 0
                        val _tmpProfile_3: ParticipantProfile?
                        val _tmp_52: String?
                        if (_cursor_3.isNull(profileIndex_3)) {
                            _tmp_52 = null
                        } else {
                            _tmp_52 = _cursor_3.getString(profileIndex_3)
                        }
                        _tmpProfile_3 = conn.value.parseProfile(_tmp_52)
                        val _tmpEvent_3: ParticipantEvent?
                        val _tmp_53: String?
                        if (_cursor_3.isNull(eventIndex_3)) {
                            _tmp_53 = null
                        } else {
                            _tmp_53 = _cursor_3.getString(eventIndex_3)
                        }
                        _tmpEvent_3 = conn.value.parseEvent(_tmp_53)
                        val _tmpRace_3: Race?
                        val _tmp_54: String?
                        if (_cursor_3.isNull(raceIndex_3)) {
                            _tmp_54 = null
                        } else {
                            _tmp_54 = _cursor_3.getString(raceIndex_3)
                        }
                        _tmpRace_3 = conn.value.parseRace(_tmp_54)
                        val _tmpLastPassing_3: LastPassing?
                        val _tmp_55: String?
                        if (_cursor_3.isNull(lastPassingIndex_3)) {
                            _tmp_55 = null
                        } else {
                            _tmp_55 = _cursor_3.getString(lastPassingIndex_3)
                        }
                        _tmpLastPassing_3 = conn.value.parseLastPassing(_tmp_55)
                        val _tmpPausedAt_3: ZonedDateTime?
                        val _tmp_56: String?
                        if (_cursor_3.isNull(pausedAtIndex_3)) {
                            _tmp_56 = null
                        } else {
                            _tmp_56 = _cursor_3.getString(pausedAtIndex_3)
                        }
                        _tmpPausedAt_3 = conn.value.parseDateTime(_tmp_56)
                        val _tmpOrder_3: Int?
                        if (_cursor_3.isNull(orderIndex_3)) {
                            _tmpOrder_3 = null
                        } else {
                            _tmpOrder_3 = _cursor_3.getInt(orderIndex_3)
                        }
                        val _tmpGpsEnabled_3: Boolean?
                        val _tmp_57: Int?
                        if (_cursor_3.isNull(gpsEnabledIndex_3)) {
                            _tmp_57 = null
                        } else {
                            _tmp_57 = _cursor_3.getInt(gpsEnabledIndex_3)
                        }
                        // NULL stays null, 0 gives false, and other integers give true.
                        _tmpGpsEnabled_3 = _tmp_57?.let({ it != 0 })
                        val _tmpCanBeFollowed_3: Boolean?
                        val _tmp_58: Int?
                        if (_cursor_3.isNull(canBeFollowedIndex_3)) {
                            _tmp_58 = null
                        } else {
                            _tmp_58 = _cursor_3.getInt(canBeFollowedIndex_3)
                        }
                        _tmpCanBeFollowed_3 = _tmp_58?.let({ it != 0 })
                        val _tmpTracxPlus_3: Boolean?
                        val _tmp_59: Int?
                        if (_cursor_3.isNull(tracxPlusIndex_3)) {
                            _tmp_59 = null
                        } else {
                            _tmp_59 = _cursor_3.getInt(tracxPlusIndex_3)
                        }
                        _tmpTracxPlus_3 = _tmp_59?.let({ it != 0 })
                        // Built positionally and used as the value of the if. It must stay in step
                        // with the other four constructor calls.
                        Participant(_tmpId_3,_tmpFirstName_3,_tmpLastName_3,_tmpChipCode_3,_tmpStartNumber_3,_tmpStart_3,_tmpRankingStart_3,_tmpFinishTime_3,_tmpRaceId_3,_tmpRaceDistance_3,_tmpCurrentPosition_3,_tmpGender_6,_tmpState_3,_tmpPositions_3,_tmpSpeed_3,_tmpIsFollowing_3,_tmpIsLinkedParticipant_3,_tmpProfile_3,_tmpEvent_3,_tmpRace_3,_tmpLastPassing_3,_tmpPausedAt_3,_tmpOrder_3,_tmpGpsEnabled_3,_tmpCanBeFollowed_3,_tmpTracxPlus_3)
                    } else {
                        // With no rows, null is returned after the finally has closed the cursor
                        // and released the query.
                        null
                    }
                } finally {
                    _cursor_3.close()
                    // This is the only place query.release() is called for caseIndex 4 and above. Like
                    // case 3, it runs on every exit from call(), whether the read succeeds or
                    // throws.
                    query.release()
                }
            }
        }
    }
    /**
     * finalize is the other route to query.release(). Together with the finally blocks in cases 3 and
     * 4+, it makes each caseIndex reach query.release() through exactly one of the two routes.
     */
    fun finalize() {
        // caseIndex is a val, so this choice matches the branch call() took on this same instance.
        // Example: caseIndex 2 releases here, while caseIndex 3 or 9 does nothing here.
        when (caseIndex) {
            // Only 0, 1 and 2 are listed here. Adding 3 or any higher value would make query.release()
            // run both in call() and here.
            0, 1, 2 -> {
                // For caseIndex 0, 1 and 2 this runs whether or not call() was ever invoked on
                // this instance.
                query.release()
            }
        }
    }
}
