package app.model2

/**
 * Link record joining a chat message to a timetable by their uuids.
 */
data class ChatMessageTimetable(
        val chatMessageUuid: String,
        val timetableUuid: String
)
