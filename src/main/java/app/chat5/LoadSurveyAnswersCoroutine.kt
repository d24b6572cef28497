/*
 * Finds the survey stored for a chat message uuid and picks, on the main thread, which loader
 * receives the outcome. The full loader gets the survey and its answers, and the empty loader gets
 * only the callback.
 */
package app.chat5

import app.callbacks.IndexedCallback as x_2
import app.chat5.QueueCallback as SurveyCallback
import app.chat5.SurveyService as SurveyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSurveyAnswersCoroutine(private val repository: SurveyRepository,
                               private val chatUuid: String,
                               private val chatId: Long,
                               private val callback: SurveyCallback,
                               private val collector: x_2
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val surveyFull = repository.surveyDao.getSurveyByChatMessageUuid(chatUuid)
        if (surveyFull != null) {
            // Answers are looked up by the numeric chat id and the survey's own id rather than the
            // message uuid used for the lookup above. This fetch runs before switching to the main
            // thread.
            val answers = repository.getSurveyAnswers(chatId, surveyFull.survey.surveyId)
            withContext(Dispatchers.Main,
                SurveyAnswersLoader(repository, chatId, answers, callback, surveyFull, collector))
        } else {
            withContext(Dispatchers.Main, SurveyAnswersEmptyLoader(callback))
        }
    }
}
