/*
 * Describes one survey question: its text, its type stored as a raw string, its numeric bounds, a
 * maximum length and optional preset int and string values. The raw type is mapped to the
 * QuestionType enum on each read of questionType2, which questionType() forwards to. id and type
 * give the raw values under other names. Every field is compared in equals and hashCode.
 */
package app.model2

import event.model.QuestionType
class SurveyQuestion(
    @JvmField val surveyQuestionId: Long,
    @JvmField val surveyId: Long,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val questionType: String,
    @JvmField val minimumValue: Int,
    @JvmField val maximumValue: Int,
    @JvmField val maximumLength: Int,
    @JvmField val valueInt: Int?,
    @JvmField val valueString: String?
) {
    /**
     * Scans the enum constants by exact, case-sensitive name on every read. A string with no
     * match, such as a lowercase name, yields UNSUPPORTED instead of throwing as valueOf would.
     */
    val questionType2 get() = QuestionType.values().firstOrNull { it.name == this.questionType } ?: QuestionType.UNSUPPORTED

    /**
     * A function that shares the name of the questionType property but returns the enum; Kotlin
     * allows both because one is a property and the other a function.
     */
    fun questionType(): QuestionType = questionType2

    val id: Long get() = surveyQuestionId

    val type: String get() = questionType


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyQuestion) return false

        if (surveyQuestionId != other.surveyQuestionId) return false
        if (surveyId != other.surveyId) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (questionType != other.questionType) return false
        if (minimumValue != other.minimumValue) return false
        if (maximumValue != other.maximumValue) return false
        if (maximumLength != other.maximumLength) return false
        if (valueInt != other.valueInt) return false
        if (valueString != other.valueString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = surveyQuestionId.hashCode()
        result = 31 * result + surveyId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + questionType.hashCode()
        // Int fields are added directly, and a null valueInt adds 0, just as a zero would.
        result = 31 * result + minimumValue
        result = 31 * result + maximumValue
        result = 31 * result + maximumLength
        result = 31 * result + (valueInt ?: 0)
        result = 31 * result + (valueString?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SurveyQuestion(" +
                "id=$surveyQuestionId, " +
                "surveyId=$surveyId, " +
                "name=$name, " +
                "description=$description, " +
                "questionType=$questionType, " +
                "minimumValue=$minimumValue, " +
                "maximumValue=$maximumValue, " +
                "maximumLength=$maximumLength, " +
                "valueInt=$valueInt, " +
                "valueString=$valueString)"
    }

}
