/*
 * Holds the single Long invitation id and no other field.
 */
package com.garnoro.close.api.request

data class DeleteInvitationRequestDto(
    val invitationId: Long
)
