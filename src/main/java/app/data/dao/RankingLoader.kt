/*
 * Maps rows from a query on the ranking columns into Ranking objects, using the database and enum
 * parsers of the RankingDao passed as self. Kind 0 returns the first row as a single Ranking, or
 * null, and keeps the query for further calls until finalize. Any other kind returns every row as
 * a MutableList<Ranking> and releases the query when done. Because call returns Any?, the caller
 * must cast to Ranking? or List<Ranking> according to the kind it built.
 */
package app.data.dao

import androidx.room.util.query

import androidx.room.util.getColumnIndexOrThrow


import androidx.room.RoomSQLiteQuery

import android.database.Cursor
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.TimingType

class RankingLoader(
    val `self`: RankingDao,
    val request: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val _cursor: Cursor = query(`self`.database, request, false)
                try {
                    // All six column indexes are looked up once, before any row is read. A result
                    // missing any of them throws instead of returning partial data.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfRaceId: Int = getColumnIndexOrThrow(_cursor, "race_id")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfFilterable: Int = getColumnIndexOrThrow(_cursor, "filterable")
                    val _cursorIndexOfTimingType: Int = getColumnIndexOrThrow(_cursor, "timingType")
                    val _result: Ranking?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpRaceId: Long
                        _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId)
                        val _tmpStatus: RankingStatus
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfStatus)
                        // The stored constant name, such as "OFFICIAL" as written by
                        // CacheInsertAdapter, is passed with self to RankingDao.toRankingStatus to
                        // become an enum value.
                        _tmpStatus = RankingDao.toRankingStatus(`self`, _tmp)
                        val _tmpFilterable: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFilterable)
                        // Any nonzero integer counts as true, so the 1 that CacheInsertAdapter
                        // writes reads back as true and 0 as false.
                        _tmpFilterable = _tmp_1 != 0
                        val _tmpTimingType: TimingType
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfTimingType)
                        _tmpTimingType = RankingDao.toTimingType(`self`, _tmp_2)
                        _result = Ranking(_tmpId, _tmpName, _tmpRaceId, _tmpStatus, _tmpFilterable, _tmpTimingType)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            else -> {
                // Applies the same column mapping to every row. The list is presized to the
                // cursor's row count, and an empty result yields an empty list rather than null.
                val _cursor_1: Cursor = query(`self`.database, request, false)
                try {
                    val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor_1, "id")
                    val _cursorIndexOfName_1: Int = getColumnIndexOrThrow(_cursor_1, "name")
                    val _cursorIndexOfRaceId_1: Int = getColumnIndexOrThrow(_cursor_1, "race_id")
                    val _cursorIndexOfStatus_1: Int = getColumnIndexOrThrow(_cursor_1, "status")
                    val _cursorIndexOfFilterable_1: Int = getColumnIndexOrThrow(_cursor_1, "filterable")
                    val _cursorIndexOfTimingType_1: Int = getColumnIndexOrThrow(_cursor_1, "timingType")
                    val _result_1: MutableList<Ranking> = ArrayList<Ranking>(_cursor_1.getCount())
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop ends after the last row.
                    while (_cursor_1.moveToNext()) {
                        val _item: Ranking
                        val _tmpId_1: Long
                        _tmpId_1 = _cursor_1.getLong(_cursorIndexOfId_1)
                        val _tmpName_1: String
                        _tmpName_1 = _cursor_1.getString(_cursorIndexOfName_1)
                        val _tmpRaceId_1: Long
                        _tmpRaceId_1 = _cursor_1.getLong(_cursorIndexOfRaceId_1)
                        val _tmpStatus_1: RankingStatus
                        val _tmp_3: String
                        _tmp_3 = _cursor_1.getString(_cursorIndexOfStatus_1)
                        _tmpStatus_1 = RankingDao.toRankingStatus(`self`, _tmp_3)
                        val _tmpFilterable_1: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor_1.getInt(_cursorIndexOfFilterable_1)
                        _tmpFilterable_1 = _tmp_4 != 0
                        val _tmpTimingType_1: TimingType
                        val _tmp_5: String
                        _tmp_5 = _cursor_1.getString(_cursorIndexOfTimingType_1)
                        _tmpTimingType_1 = RankingDao.toTimingType(`self`, _tmp_5)
                        _item = Ranking(_tmpId_1, _tmpName_1, _tmpRaceId_1, _tmpStatus_1, _tmpFilterable_1, _tmpTimingType_1)
                        _result_1.add(_item)
                    }
                    return _result_1
                } finally {
                    // Closing the cursor and releasing the query both happen even if mapping a row
                    // throws.
                    _cursor_1.close()
                    request.release()
                }
            }
        }
    }

    // The query of kind 0 is released only when this loader is collected.
    fun finalize() {
        // Only kind 0 still holds its query at this point, since other kinds released theirs at
        // the end of call.
        if (kind == 0) {
            request.release()
        }
    }
}
