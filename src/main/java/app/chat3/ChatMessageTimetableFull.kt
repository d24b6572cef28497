package app.chat3

import app.model2.ChatMessageTimetable

/**
 * Pairs a chat message's timetable record with its resolved timetables; both fields must be
 * assigned before equality or hashing is used.
 */
class ChatMessageTimetableFull {
    lateinit var chatMessageTimetable: ChatMessageTimetable
    lateinit var timetableFullList: ArrayList<TimetableFull>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageTimetableFull) return false

        if (chatMessageTimetable != other.chatMessageTimetable) return false
        // List equality is order-sensitive, so reordered timetables make two instances unequal.
        if (timetableFullList != other.timetableFullList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chatMessageTimetable.hashCode()
        result = 31 * result + timetableFullList.hashCode()
        return result
    }
}
