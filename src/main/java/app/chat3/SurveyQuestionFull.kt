package app.chat3


import app.model2.SurveyQuestionOption
import app.model2.SurveyQuestion

/**
 * A survey question with its options; the question must be assigned before equality or hashing.
 */
class SurveyQuestionFull {
    lateinit var surveyQuestion: SurveyQuestion

    fun question(): SurveyQuestion = surveyQuestion
    var options: MutableList<SurveyQuestionOption> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is-check, so a subclass instance can compare equal to this class.
        if (other !is SurveyQuestionFull) return false

        if (surveyQuestion != other.surveyQuestion) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = surveyQuestion.hashCode()
        // The option list's hash depends on its order, consistent with equals.
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "SurveyQuestionFull(surveyQuestion=$surveyQuestion, options=$options)"
    }
}
