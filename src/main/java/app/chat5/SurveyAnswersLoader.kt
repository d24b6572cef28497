package app.chat5

import app.callbacks.IndexedCallback
import app.chat3.SurveyFull
import app.dispatch.SubmitSurveyRequest
import app.model2.SurveyAnswer
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the answers read by LoadSurveyAnswersCoroutine for survey [surveyFull]: success marks the
 * survey sent ([SubmitSurveyRequest]) and reaches [collector], a failure goes to [callback].
 */
class SurveyAnswersLoader(
    private val repository: SurveyService,
    private val chatId: Long,
    private val answers: List<SurveyAnswer>,
    private val callback: QueueCallback,
    private val surveyFull: SurveyFull,
    private val collector: IndexedCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.surveyApiFacade.addSurveyAnswers(chatId, answers, SubmitSurveyRequest(surveyFull, repository, collector, 15), callback)
    }
}
