/*
 * Reads at most one RankingFilter row from a query run on the database that the TimingDao exposes.
 * The JSON parameters column is turned back into a map through the DAO's converters. Both kinds
 * map the columns the same way and differ only in when the RoomSQLiteQuery is released. Any kind
 * other than 0 releases it at the end of call. Kind 0 keeps it, so call can run again, and leaves
 * the release to finalize.
 */
package app.data.dao

import androidx.room.util.query

import androidx.room.util.getColumnIndexOrThrow


import androidx.room.RoomSQLiteQuery

import android.database.Cursor
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.RankingFilter

class RankingFilterLoader(
    val database: TimingDao,
    val request: RoomSQLiteQuery,
    val kind: Int,
) : Callable<RankingFilter?> {

    /**
     * The cursor is always closed in finally, even when a column is missing or parsing throws.
     */
    override fun call(): RankingFilter? {
        when (kind) {
            0 -> {
                val _cursor: Cursor = query(database.database, request, false)
                try {
                    // getColumnIndexOrThrow throws if the result lacks any of the four columns, so
                    // the SELECT must return all of them under these names.
                    val _cursorIndexOfRankingId: Int = getColumnIndexOrThrow(_cursor, "rankingId")
                    val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfParameters: Int = getColumnIndexOrThrow(_cursor, "parameters")
                    val _result: RankingFilter?
                    if (_cursor.moveToFirst()) {
                        val _tmpRankingId: Long
                        _tmpRankingId = _cursor.getLong(_cursorIndexOfRankingId)
                        val _tmpEventId: Long
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpParameters: Map<String, String>
                        val _tmp: String?
                        if (!_cursor.isNull(_cursorIndexOfParameters)) {
                            _tmp = _cursor.getString(_cursorIndexOfParameters)
                        } else {
                            _tmp = null
                        }
                        val _tmp_1: Map<String, String>? = database.lazyDao.value.toStringMap(_tmp)
                        _tmpParameters = _tmp_1 ?: error("Expected NON-NULL '${"kotlin.collections.Map<kotlin.String, kotlin.String>"}', but it was NULL.")
                        _result = RankingFilter(_tmpRankingId, _tmpEventId, _tmpName, _tmpParameters)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            else -> {
                // Uses the same mapping as kind 0, but the finally also releases the query, so the
                // query is given back after this single call.
                val _cursor_1: Cursor = query(database.database, request, false)
                try {
                    val _cursorIndexOfRankingId_1: Int = getColumnIndexOrThrow(_cursor_1, "rankingId")
                    val _cursorIndexOfEventId_1: Int = getColumnIndexOrThrow(_cursor_1, "eventId")
                    val _cursorIndexOfName_1: Int = getColumnIndexOrThrow(_cursor_1, "name")
                    val _cursorIndexOfParameters_1: Int = getColumnIndexOrThrow(_cursor_1, "parameters")
                    val _result_1: RankingFilter?
                    if (_cursor_1.moveToFirst()) {
                        val _tmpRankingId_1: Long
                        _tmpRankingId_1 = _cursor_1.getLong(_cursorIndexOfRankingId_1)
                        val _tmpEventId_1: Long
                        _tmpEventId_1 = _cursor_1.getLong(_cursorIndexOfEventId_1)
                        val _tmpName_1: String
                        _tmpName_1 = _cursor_1.getString(_cursorIndexOfName_1)
                        val _tmpParameters_1: Map<String, String>
                        val _tmp_2: String?
                        if (!_cursor_1.isNull(_cursorIndexOfParameters_1)) {
                            _tmp_2 = _cursor_1.getString(_cursorIndexOfParameters_1)
                        } else {
                            _tmp_2 = null
                        }
                        val _tmp_3: Map<String, String>? = database.lazyDao.value.toStringMap(_tmp_2)
                        _tmpParameters_1 = _tmp_3 ?: error("Expected NON-NULL '${"kotlin.collections.Map<kotlin.String, kotlin.String>"}', but it was NULL.")
                        _result_1 = RankingFilter(_tmpRankingId_1, _tmpEventId_1, _tmpName_1, _tmpParameters_1)
                    } else {
                        _result_1 = null
                    }
                    return _result_1
                } finally {
                    _cursor_1.close()
                    request.release()
                }
            }
        }
    }

    // The query of kind 0 is released only when this loader is collected.
    fun finalize() {
        // Frees the kind-0 query at the latest when the loader is collected. Other kinds already
        // released theirs in call, so they skip the release here.
        if (kind == 0) {
            request.release()
        }
    }
}
