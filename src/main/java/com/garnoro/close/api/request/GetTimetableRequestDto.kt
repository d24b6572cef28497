/*
 * Holds the chat message UUID string sent with the timetable request.
 */
package com.garnoro.close.api.request

data class GetTimetableRequestDto(val chatMessageUuid: String)
