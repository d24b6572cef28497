/*
 * Saves a chat's survey answers locally, marks the survey as saved, and queues an
 * ADD_SURVEY_ANSWERS item. Queue processing starts only when the coordinator is not yet
 * initialized.
 */
package app.chat5

import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model2.QueueItem
import app.model2.SurveyAnswer
import app.chat3.SurveyFull
import event.model.MessageAction
import event.model.SurveyStatus

class SaveSurveyAnswers(
    private val repository: ChatSyncCoordinator,
    private val chatId: Long,
    private val survey: SurveyFull,
    private val answers: ArrayList<SurveyAnswer>
) {
    suspend operator fun invoke() {
        val surveyService = repository.surveyService
        // Each question's old answers are deleted before any new answer is saved.
        answers.forEach {
            surveyService.surveyDao.deleteSurveyAnswer(chatId, it.surveyQuestionId)
        }
        answers.forEach {
            surveyService.surveyDao.saveSurveyAnswer(it)
        }
        survey.survey.openedAt = Date()
        survey.survey.status = SurveyStatus.SAVED
        surveyService.surveyDao.saveSurveyFull(survey)
        val queueItem = QueueItem(UUID.randomUUID().toString(), MessageAction.ADD_SURVEY_ANSWERS)
        queueItem.chatId = chatId
        // The queue item carries the survey's chat message UUID in its lastError field.
        queueItem.lastError = survey.survey.chatMessageUuid
        repository.queueItemDao.insert(queueItem)
        // Once the flag is set, later saves only add queue items and do not start processing
        // again.
        if (!repository.initialized) {
            repository.initialized = true
            val coordinator = repository
            GlobalScope.launch(Dispatchers.Default) {
                QueueProcessingCoroutine(coordinator)()
            }
        }
    }
}
