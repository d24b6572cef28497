/*
 * Pairs an event type and label with its translated text. Equality and hashing use those three
 * strings only, so translationId, which stays 0 until assigned, never affects either.
 */
package app.model2

class EventTypeTranslation(
    @JvmField val eventType: String,
    @JvmField val label: String,
    @JvmField val translation: String
) {
    /**
     * Mutable and outside equals, hashCode and toString, so assigning it keeps an instance's place
     * in a set or map unchanged.
     */
    var translationId = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTypeTranslation) return false

        if (eventType != other.eventType) return false

        if (label != other.label) return false
        if (translation != other.translation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + translation.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventTypeTranslation(eventType=$eventType, label=$label, translation=$translation)"
    }


}
