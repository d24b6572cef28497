package app.chat5

import Ac.x_2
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
        val surveyFull = repository.survey.getSurvey(chatUuid)
        if (surveyFull != null) {
            val answers = repository.survey.getSurveyAnswers(chatId, surveyFull.survey.id)
            // Answers are fetched off the main thread; only the loader that consumes them runs on
            // Main.
            withContext(Dispatchers.Main,
                SurveyAnswersLoader(repository, chatId, answers, callback, surveyFull, collector))
        } else {
            withContext(Dispatchers.Main, SurveyAnswersEmptyLoader(callback))
        }
    }
}
