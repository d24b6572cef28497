/*
 * Holds the chat message UUID string sent with the survey request.
 */
package com.garnoro.close.api.request

data class GetSurveyRequestDto(val chatMessageUuid: String)
