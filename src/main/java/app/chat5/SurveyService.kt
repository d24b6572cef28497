package app.chat5

import com.garnoro.close.api.facade.SurveyApiFacade
import app.chat.dao.SurveyDao

/**
 * Holds the survey DAO and API facade for callers in this module.
 */
class SurveyService(
    internal val surveyDao: SurveyDao,
    internal val surveyApiFacade: SurveyApiFacade
)
