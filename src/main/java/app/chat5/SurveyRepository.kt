package app.chat5

/** The survey service under the name the survey answer loading and the detail view model use. */
typealias SurveyRepository = SurveyService
