/*
 * Holds per-show UI options, which here consist of a single invite-friends flag.
 */
package com.garnoro.close.api.dto

data class ShowUISettingsDto(
    val inviteFriendsEnabled: Boolean
)
