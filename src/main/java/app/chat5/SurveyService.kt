package app.chat5

import app.chat3.SurveyFull
import app.failure.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garnoro.close.api.facade.SurveyApiFacade
import app.chat.dao.SurveyDao
import app.callbacks.IndexedCallback
import app.model2.SurveyAnswer
import app.model2.Survey
import androidx.lifecycle.LiveData
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Holds the survey DAO and API facade for callers in this module.
 */
class SurveyService(
    @JvmField internal val surveyDao: SurveyDao,
    @JvmField internal val surveyApiFacade: SurveyApiFacade
) {
    /**
     * Fetches the survey that came with chat message [chatMessageUuid], stores it
     * (SaveQueueItemCoroutine: inserted, or saved when it changed) on the IO dispatcher and then
     * hands it to [onSuccess]; a failure goes to [onFailure].
     */
    fun getSurvey(chatMessageUuid: String, onSuccess: (SurveyFull) -> Unit, onFailure: (Failure) -> Unit) {
        surveyApiFacade.getSurvey(chatMessageUuid, { surveyFull ->
            GlobalScope.launch(Dispatchers.IO) {
                SaveQueueItemCoroutine(surveyFull, this@SurveyService, null).invokeSuspend(Unit)
                onSuccess(surveyFull)
            }
        }, onFailure)
    }

    /**
     * Sends the answers chat [chatId] stored for the survey of chat message [chatMessageUuid]
     * (queue item ADD_SURVEY_ANSWERS), read in LoadSurveyAnswersCoroutine: a survey not stored goes
     * to [onFailure], as does a failed call; success reaches [onSuccess].
     */
    fun loadSurveyAnswersLocally(chatMessageUuid: String, chatId: Long, onFailure: QueueCallback, onSuccess: IndexedCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            LoadSurveyAnswersCoroutine(this@SurveyService, chatMessageUuid, chatId, onFailure, onSuccess).invoke(this)
        }
    }

    /** The answers chat [chatId] stored for the questions of survey [surveyId]. */
    fun getSurveyAnswers(chatId: Long, surveyId: Long): ArrayList<SurveyAnswer> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT survey_answer.* FROM survey_answer INNER JOIN survey_question ON survey_question.id = survey_answer.surveyQuestionId WHERE survey_answer.chatId = ? AND survey_question.surveyId = ?", 2
        )
        statement.bindLong(1, chatId)
        statement.bindLong(2, surveyId)
        val database = surveyDao.database
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val questionIdIndex = getColumnIndexOrThrow(cursor, "surveyQuestionId")
            val chatIdIndex = getColumnIndexOrThrow(cursor, "chatId")
            val valueIntIndex = getColumnIndexOrThrow(cursor, "valueInt")
            val valueStringIndex = getColumnIndexOrThrow(cursor, "valueString")
            val answers = ArrayList<SurveyAnswer>(cursor.count)
            while (cursor.moveToNext()) {
                answers.add(
                    SurveyAnswer(
                        cursor.getLong(idIndex),
                        cursor.getLong(questionIdIndex),
                        cursor.getLong(chatIdIndex),
                        if (cursor.isNull(valueIntIndex)) null else cursor.getInt(valueIntIndex),
                        if (cursor.isNull(valueStringIndex)) null else cursor.getString(valueStringIndex)
                    )
                )
            }
            return answers
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** The answers chat [chatId] stored for [survey], read again whenever the answers change. */
    fun observeChatSurveyAnswersBySurveyForChat(chatId: Long, survey: Survey): LiveData<List<SurveyAnswer>> =
        surveyDao.database.invalidationTracker.createLiveData(
            arrayOf("survey_answer", "survey_question"), false, Callable<List<SurveyAnswer>?> { getSurveyAnswers(chatId, survey.surveyId) }
        )
}
