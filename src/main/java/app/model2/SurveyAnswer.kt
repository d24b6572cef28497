/*
 * Holds one answer to a survey question in a chat, as an optional int and an optional string.
 * intValue and stringValue read and write the same backing fields as valueInt and valueString, so
 * a change through either name changes the one stored value.
 */
package app.model2

class SurveyAnswer(
    @JvmField val surveyAnswerId: Long,
    @JvmField val surveyQuestionId: Long,
    @JvmField val chatId: Long,
    @JvmField var valueInt: Int?,
    @JvmField var valueString: String?
) {
    /**
     * Creates an empty answer with id 0 and both values null, ready to be filled in.
     */
    constructor(surveyQuestionId: Long, chatId: Long) : this(0L, surveyQuestionId, chatId, null, null)

    val questionId: Long get() = surveyQuestionId

    var intValue: Int?
        get() = valueInt
        set(value) { valueInt = value }

    var stringValue: String?
        get() = valueString
        set(value) { valueString = value }


    override fun toString(): String {
        return "SurveyAnswer(" +
                "id=$surveyAnswerId, " +
                "surveyQuestionId=$surveyQuestionId, " +
                "chatId=$chatId, " +
                "valueInt=$valueInt, " +
                "valueString=$valueString)"
    }

    /**
     * Both values are compared, so two answers are equal only when their content matches. Since
     * the values are mutable, the hash changes as an answer is filled in.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SurveyAnswer

        if(surveyAnswerId!=other.surveyAnswerId) return false
        if(surveyQuestionId!=other.surveyQuestionId) return false
        if(chatId!=other.chatId) return false
        if(valueInt!=other.valueInt) return false
        if(valueString!=other.valueString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = surveyAnswerId.hashCode()
        result=31*result+surveyQuestionId.hashCode()
        result=31*result+chatId.hashCode()
        result=31*result+(valueInt ?: 0)
        result=31*result+(valueString?.hashCode() ?: 0)
        return result
    }


}
