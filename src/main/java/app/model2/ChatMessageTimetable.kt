/*
 * Pairs a chat message uuid with a timetable uuid, one link per instance.
 */
package app.model2

data class ChatMessageTimetable(
        @JvmField val chatMessageUuid: String,
        @JvmField val timetableUuid: String
)
