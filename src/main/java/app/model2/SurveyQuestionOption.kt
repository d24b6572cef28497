/*
 * Describes one selectable answer for a survey question, with a stored value, a display name and a
 * sort position. Sorting uses sortOrder and then name, while equality compares all five fields.
 * Two options can therefore compare as 0 yet be unequal.
 */
package app.model2

class SurveyQuestionOption(
    @JvmField val uuid: String,
    @JvmField val surveyQuestionId: Long,
    @JvmField val value: String,
    @JvmField val name: String,
    @JvmField val sortOrder: Int
) : Comparable<SurveyQuestionOption> {
    // Orders by sort order first, then by name
    override fun compareTo(other: SurveyQuestionOption): Int = compareValuesBy(this, other, { it.sortOrder }, { it.name })


    /**
     * Unlike compareTo, this also checks uuid, surveyQuestionId and value. A sorted set would
     * therefore drop an option that ties another on sortOrder and name.
     */
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SurveyQuestionOption) return false

    if (uuid != other.uuid) return false
    if (surveyQuestionId != other.surveyQuestionId) return false
    if (value != other.value) return false
    if (name != other.name) return false
    if (sortOrder != other.sortOrder) return false

    return true
}

override fun hashCode(): Int {
    var result = uuid.hashCode()
    result = 31 * result + surveyQuestionId.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + sortOrder
    return result
}

override fun toString(): String {
    return "SurveyQuestionOption(" +
            "uuid=$uuid, " +
            "surveyQuestionId=$surveyQuestionId, " +
            "value=$value, " +
            "name=$name, " +
            "sortOrder=$sortOrder)"
}


}
