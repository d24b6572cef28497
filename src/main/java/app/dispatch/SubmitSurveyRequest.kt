package app.dispatch

import app.chat3.SurveyFull
import app.chat5.SurveyService
import event.model.SurveyStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Success of sending a survey's answers ([kind] 15): the survey is stored as sent (status SEND)
 * and the success is passed on to [callback].
 */
class SubmitSurveyRequest(
    private val surveyFull: Any?,
    private val service: Any?,
    private val callback: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val survey = surveyFull as SurveyFull
        val surveyService = service as SurveyService
        GlobalScope.launch(Dispatchers.IO) {
            survey.survey.status = SurveyStatus.SEND
            surveyService.surveyDao.saveSurveyFull(survey)
        }
        // The wrapped callback is either another success callback or a queue item's result callback.
        if (callback is Function0<*>) {
            callback.invoke()
        } else {
            @Suppress("UNCHECKED_CAST")
            (callback as (Any?) -> Unit).invoke(Unit)
        }
    }
}
