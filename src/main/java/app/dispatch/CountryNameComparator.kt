package app.dispatch

import app.chat.content.ChatMessageContent
import app.model2.SurveyQuestionOption
import country.Country

/**
 * One comparator class for several element types; kind picks the ordering: 0 sorts countries by
 * name, 14 survey question options by their own order, any other kind chat message contents by
 * their message order. The companion is the chat message content ordering.
 */
class CountryNameComparator(private val kind: Int = 0) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = when (kind) {
        0 -> compareValues((left as Country).name, (right as Country).name)
        14 -> (left as SurveyQuestionOption).compareTo(right as SurveyQuestionOption)
        else -> (left as ChatMessageContent).chatMessage.compareTo((right as ChatMessageContent).chatMessage)
    }

    companion object : Comparator<Any?> by CountryNameComparator(24)
}
