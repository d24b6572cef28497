/*
 * Reads at most one GPS live-tracking session by running the given Room query and turning the
 * first result row into a GpsLiveTrackingSession. Columns are found by name and then decoded: the
 * two ids directly, race through parseRace, lastPassing through a Moshi adapter, and service type
 * and state through helper functions on GpsSessionDao. The GpsSessionDao passed in supplies both
 * the database and the converter used for decoding. The cursor is closed and the query released in
 * finally, so each instance serves one call only.
 */
package app.data.dao

import androidx.room.util.query

import androidx.room.util.getColumnIndexOrThrow

import android.database.Cursor


import app.event.model.GpsLiveTrackingSession
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import androidx.room.RoomSQLiteQuery

import java.util.concurrent.Callable

class GpsTrackingSessionCallable(val __converters: GpsSessionDao, val query: RoomSQLiteQuery) : Callable<GpsLiveTrackingSession?> {
    override fun call(): GpsLiveTrackingSession? {
        val _cursor: Cursor = query(__converters.database, query, false)
        try {
            // Every index is resolved before the cursor moves, so a result set missing any of
            // these six columns throws here, even when it has no rows.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfParticipantId: Int = getColumnIndexOrThrow(_cursor, "participantId")
            val _cursorIndexOfRace: Int = getColumnIndexOrThrow(_cursor, "race")
            val _cursorIndexOfLastPassing: Int = getColumnIndexOrThrow(_cursor, "lastPassing")
            val _cursorIndexOfServiceType: Int = getColumnIndexOrThrow(_cursor, "serviceType")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _result: GpsLiveTrackingSession?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpParticipantId: Long
                _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId)
                val _tmpRace: Race?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfRace)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRace)
                }
                // A NULL race column is passed on as null, and a null from parseRace ends the
                // whole call with the exception below, so a row without a usable race is never
                // returned as a session.
                _tmpRace = with (__converters.converter.value) {
                    parseRace(_tmp)
                }
                if (_tmpRace == null) {
                    throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Race', but it was NULL.")
                }
                val _tmpLastPassing: LastGpsPassing?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLastPassing)
                }
                _tmpLastPassing = with (__converters.converter.value) {
                    // Moshi's fromJson also returns null for the stored text null, so that value
                    // fails the same check as a NULL column.
                    if (_tmp_1 != null) moshi.adapter(LastGpsPassing::class.java).fromJson(_tmp_1) else null
                }
                if (_tmpLastPassing == null) {
                    throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.gps_tracking.LastGpsPassing', but it was NULL.")
                }
                val _tmpServiceType: GpsTrackingService.Type
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfServiceType)
                // The insert adapter writes the constant's name, for example DISTANCE, so this
                // helper must accept exactly those strings.
                _tmpServiceType = GpsSessionDao.gpsTrackingTypeFromString(__converters, _tmp_2)
                val _tmpState: GpsSessionState
                val _tmp_3: String
                _tmp_3 = _cursor.getString(_cursorIndexOfState)
                _tmpState = GpsSessionDao.gpsSessionStateFromString(__converters, _tmp_3)
                _result = GpsLiveTrackingSession(_tmpId,_tmpParticipantId,_tmpRace,_tmpLastPassing,_tmpServiceType,_tmpState)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            // Once released here, the query cannot be run again; the next call needs a new query
            // object.
            query.release()
        }
    }
}
