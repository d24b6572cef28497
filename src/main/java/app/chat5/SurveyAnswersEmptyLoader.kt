package app.chat5

import app.api2.ClientErrorCode
import app.failure.ApiCallError
import kotlinx.coroutines.CoroutineScope

/**
 * The survey of a queued ADD_SURVEY_ANSWERS item is not stored, so there is nothing to send: the
 * item's failure [callback] gets an empty-result error.
 */
class SurveyAnswersEmptyLoader(private val callback: QueueCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
    }
}
