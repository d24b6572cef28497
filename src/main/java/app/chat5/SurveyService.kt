package app.chat5

import app.chat3.SurveyFull
import app.failure.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garnoro.close.api.facade.SurveyApiFacade
import app.chat.dao.SurveyDao

/**
 * Holds the survey DAO and API facade for callers in this module.
 */
class SurveyService(
    internal val surveyDao: SurveyDao,
    internal val surveyApiFacade: SurveyApiFacade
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
}
