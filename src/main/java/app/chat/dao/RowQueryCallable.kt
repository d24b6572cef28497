/*
 * Runs a prepared Room query against the database held by the given SurveyDao and turns the cursor
 * rows into model objects, with the mapping chosen by the kind number. For kind 0 it opens a
 * transaction and reads the rows twice. The first pass gathers survey ids; the dao then fills
 * question lists for those ids; the second pass builds SurveyFull items, each pairing a Survey
 * with its list. For any other kind it reads SurveyAnswer rows in one pass without a transaction.
 * The query object stays with the callable, so call may run more than once, and it is released
 * only in finalize.
 */
package app.chat.dao




import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import app.chat3.SurveyFull
import app.chat3.SurveyQuestionFull
import collection.LongKeyMap
import event.model.SurveyStatus
import app.model2.Survey
import app.model2.SurveyAnswer
import java.util.concurrent.Callable

/**
 * Reads query rows: kind 0 loads surveys together with their answers inside a transaction,
 * any other kind loads plain survey answers.
 */
class RowQueryCallable(@JvmField val dao: SurveyDao, @JvmField val query: RoomSQLiteQuery, @JvmField val kind: Int) : Callable<Any?> {
    /**
     * The declared result is Any, so the caller must cast it by kind. Kind 0 returns an ArrayList
     * of SurveyFull, and every other kind returns an ArrayList of SurveyAnswer. Both lists are
     * empty when the query matches no rows.
     */
    override fun call(): Any {
        // Only the value 0 is tested, so 1, -1 or any other number all take the answer branch.
        when (kind) {
            0 -> {
                dao.database.beginTransaction()
                try {
                    // This branch passes true as the third argument to query, where the answer
                    // branch passes false.
                    val _cursor = query(dao.database, query, true, null)
                    try {
                        // Each column index is looked up once by name before any row is read. If a
                        // column is missing from the result set, getColumnIndexOrThrow throws
                        // before any object is built.
                        val _cursorIndexOfChatMessageUuid = getColumnIndexOrThrow(_cursor,
                                "chatMessageUuid")
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfShowId = getColumnIndexOrThrow(_cursor, "showId")
                        val _cursorIndexOfHasHeaderImage = getColumnIndexOrThrow(_cursor,
                                "hasHeaderImage")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfBody = getColumnIndexOrThrow(_cursor, "body")
                        val _cursorIndexOfSendButtonText = getColumnIndexOrThrow(_cursor,
                                "sendButtonText")
                        val _cursorIndexOfCancelButtonText = getColumnIndexOrThrow(_cursor,
                                "cancelButtonText")
                        val _cursorIndexOfEditButtonText = getColumnIndexOrThrow(_cursor,
                                "editButtonText")
                        val _cursorIndexOfRecoverButtonText = getColumnIndexOrThrow(_cursor,
                                "recoverButtonText")
                        val _cursorIndexOfThankYouMessage = getColumnIndexOrThrow(_cursor,
                                "thankYouMessage")
                        val _cursorIndexOfShowSubmitButton = getColumnIndexOrThrow(_cursor,
                                "showSubmitButton")
                        val _cursorIndexOfCanEdit = getColumnIndexOrThrow(_cursor, "canEdit")
                        val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfOpenedAt = getColumnIndexOrThrow(_cursor, "saveDate")
                        val _cursorIndexOfClosedAt = getColumnIndexOrThrow(_cursor, "sendDate")
                        // First pass collects each distinct survey id as a key with an empty list,
                        // so a survey with no questions still has a list rather than a missing
                        // entry. Three rows with ids 5, 5, 7 give two keys.
                        val _collectionSurveyAnswer = LongKeyMap<ArrayList<SurveyQuestionFull>>(null)
                        // This pass only gathers keys, so no Survey is built here and a row that
                        // is bad in other columns does not fail yet.
                        while (_cursor.moveToNext()) {
                            val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
                            if (!_collectionSurveyAnswer.containsKey(_tmpKey)) {
                                _collectionSurveyAnswer.put(_tmpKey, ArrayList<SurveyQuestionFull>())
                            }
                        }
                        // Moves the cursor back to before the first row. Without this the second
                        // loop's first moveToNext would return false and the result would always
                        // be empty.
                        _cursor.moveToPosition(-1)
                        // Fill the question lists keyed by survey id
                        dao.loadQuestionsForSurveys(_collectionSurveyAnswer)
                        val _result: ArrayList<SurveyFull> =
                                java.util.ArrayList<SurveyFull>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            var _tmpChatMessageUuid: String?
                            if (_cursor.isNull(_cursorIndexOfChatMessageUuid)) {
                                _tmpChatMessageUuid = null
                            } else {
                                _tmpChatMessageUuid = _cursor.getString(_cursorIndexOfChatMessageUuid)
                            }
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpShowId: Long
                            _tmpShowId = _cursor.getLong(_cursorIndexOfShowId)
                            val _tmpHasHeaderImage: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfHasHeaderImage)
                            // Booleans are stored as integers, and any nonzero value reads as
                            // true. For example, 1 or 2 gives true and 0 gives false.
                            _tmpHasHeaderImage = _tmp != 0
                            val _tmpName: String?
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName)
                            }
                            val _tmpBody: String?
                            if (_cursor.isNull(_cursorIndexOfBody)) {
                                _tmpBody = null
                            } else {
                                _tmpBody = _cursor.getString(_cursorIndexOfBody)
                            }
                            val _tmpSendButtonText: String?
                            if (_cursor.isNull(_cursorIndexOfSendButtonText)) {
                                _tmpSendButtonText = null
                            } else {
                                _tmpSendButtonText = _cursor.getString(_cursorIndexOfSendButtonText)
                            }
                            val _tmpCancelButtonText: String?
                            if (_cursor.isNull(_cursorIndexOfCancelButtonText)) {
                                _tmpCancelButtonText = null
                            } else {
                                _tmpCancelButtonText = _cursor.getString(_cursorIndexOfCancelButtonText)
                            }
                            val _tmpEditButtonText: String?
                            if (_cursor.isNull(_cursorIndexOfEditButtonText)) {
                                _tmpEditButtonText = null
                            } else {
                                _tmpEditButtonText = _cursor.getString(_cursorIndexOfEditButtonText)
                            }
                            val _tmpRecoverButtonText: String?
                            if (_cursor.isNull(_cursorIndexOfRecoverButtonText)) {
                                _tmpRecoverButtonText = null
                            } else {
                                _tmpRecoverButtonText = _cursor.getString(_cursorIndexOfRecoverButtonText)
                            }
                            val _tmpThankYouMessage: String?
                            if (_cursor.isNull(_cursorIndexOfThankYouMessage)) {
                                _tmpThankYouMessage = null
                            } else {
                                _tmpThankYouMessage = _cursor.getString(_cursorIndexOfThankYouMessage)
                            }
                            val _tmpShowSubmitButton: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSubmitButton)
                            _tmpShowSubmitButton = _tmp_1 != 0
                            val _tmpCanEdit: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _cursor.getInt(_cursorIndexOfCanEdit)
                            _tmpCanEdit = _tmp_2 != 0
                            // The Survey constructor takes non-null text, so a NULL in the uuid,
                            // name, body, any button text or the thank-you column throws
                            // NullPointerException here. The exception skips
                            // setTransactionSuccessful, so endTransaction closes the transaction
                            // without marking it successful.
                            val _tmpSurvey = Survey(_tmpChatMessageUuid!!, _tmpId, _tmpShowId, _tmpHasHeaderImage,
                                    _tmpName!!, _tmpBody!!, _tmpSendButtonText!!, _tmpCancelButtonText!!,
                                    _tmpEditButtonText!!, _tmpRecoverButtonText!!, _tmpThankYouMessage!!,
                                    _tmpShowSubmitButton, _tmpCanEdit)
                            val _tmpStatus: SurveyStatus?
                            val _tmp_3: String?
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfStatus)
                            }
                            if (_tmp_3 != null) {
                                // valueOf needs the stored text to match an enum constant name
                                // exactly, including case. Any other text throws
                                // IllegalArgumentException.
                                _tmpStatus = SurveyStatus.valueOf(_tmp_3)
                            } else {
                                _tmpStatus = null
                            }
                            // A NULL status column leaves _tmpStatus null, and the non-null
                            // assertion then throws, as with the text columns above.
                            _tmpSurvey.status = _tmpStatus!!
                            val _tmpOpenedAt: java.util.Date?
                            val _tmp_4: Long?
                            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _cursor.getLong(_cursorIndexOfOpenedAt)
                            }
                            // The openedAt property is read from the saveDate column, not from a
                            // column named openedAt.
                            _tmpOpenedAt = ChatConverters.fromTimestamp(_tmp_4)
                            _tmpSurvey.openedAt = _tmpOpenedAt
                            val _tmpClosedAt: java.util.Date?
                            val _tmp_5: Long?
                            if (_cursor.isNull(_cursorIndexOfClosedAt)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _cursor.getLong(_cursorIndexOfClosedAt)
                            }
                            // Likewise, closedAt is read from the sendDate column.
                            _tmpClosedAt = ChatConverters.fromTimestamp(_tmp_5)
                            _tmpSurvey.closedAt = _tmpClosedAt
                            val _tmp_6: Long
                            // The id is read a second time to find this row's entry. The first
                            // pass put every id from the result set into the map, so each row has
                            // an entry.
                            _tmp_6 = _cursor.getLong(_cursorIndexOfId)
                            val _tmpQuestionsCollection: ArrayList<SurveyQuestionFull>? = _collectionSurveyAnswer.get(_tmp_6)
                            val _item: SurveyFull = SurveyFull()
                            _item.survey = _tmpSurvey
                            // Rows that share an id are each given the same list object from the
                            // map, not copies.
                            _item.questions = _tmpQuestionsCollection!!
                            _result.add(_item)
                        }
                        val _result_1: ArrayList<SurveyFull> = _result
                        // The transaction is marked successful only after every row has mapped
                        // without throwing. The inner finally closes the cursor first, and then
                        // the outer finally ends the transaction.
                        dao.database.setTransactionSuccessful()
                        return _result_1
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    dao.database.endTransaction()
                }
            }
            else -> {
                // This branch opens no transaction and reads the rows in a single pass, since it
                // has no second query to keep in step with.
                val _cursor = query(dao.database, query, false, null)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSurveyQuestionId = getColumnIndexOrThrow(_cursor,
                            "surveyQuestionId")
                    val _cursorIndexOfChatId = getColumnIndexOrThrow(_cursor, "chatId")
                    val _cursorIndexOfValueInt = getColumnIndexOrThrow(_cursor, "valueInt")
                    val _cursorIndexOfValueString = getColumnIndexOrThrow(_cursor,
                            "valueString")
                    val _result: ArrayList<SurveyAnswer> =
                            java.util.ArrayList<SurveyAnswer>(_cursor.getCount())
                    // Each row becomes one SurveyAnswer in cursor order, and no grouping or
                    // deduplication is done.
                    while (_cursor.moveToNext()) {
                        val _item: SurveyAnswer
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpSurveyQuestionId: Long
                        _tmpSurveyQuestionId = _cursor.getLong(_cursorIndexOfSurveyQuestionId)
                        val _tmpChatId: Long
                        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId)
                        // valueInt and valueString are each nullable on their own, so an answer
                        // may carry either value, both values or neither.
                        val _tmpValueInt: Int?
                        if (_cursor.isNull(_cursorIndexOfValueInt)) {
                            _tmpValueInt = null
                        } else {
                            // getInt is called only when the column is not NULL. This keeps a
                            // stored NULL distinct from 0.
                            _tmpValueInt = _cursor.getInt(_cursorIndexOfValueInt)
                        }
                        val _tmpValueString: String?
                        if (_cursor.isNull(_cursorIndexOfValueString)) {
                            _tmpValueString = null
                        } else {
                            _tmpValueString = _cursor.getString(_cursorIndexOfValueString)
                        }
                        _item = SurveyAnswer(_tmpId, _tmpSurveyQuestionId, _tmpChatId, _tmpValueInt,
                                _tmpValueString)
                        _result.add(_item)
                    }
                    // The cursor is closed in the finally block whether the mapping returns or
                    // throws.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        }
    }

    /**
     * As a no-argument finalize, this runs when the callable is garbage collected, and not after
     * each call. That lets the same query object serve repeated calls.
     */
    fun finalize() {
        when (kind) {
            0 -> {
                // Both branches release the query in the same way, so the kind does not change
                // cleanup.
                query.release()
            }
            else -> {
                query.release()
            }
        }
    }
}
