/*
 * Holds one show's details as an immutable data class with value equality: its schedule, venue,
 * chat texts and colours, opt-in and SMS settings, UI options and images.
 */
package com.garnoro.close.api.dto

import java.util.Date

data class ShowDto(
    val id: Long,
    val publisherId: Long,
    val name: String,
    val eventType: String,
    val chatNickname: String,
    val startDateTime: Date,
    val endDateTime: Date,
    val displayStartDateTime: Boolean,
    val venue: String,
    val optInText: String,
    val optOutText: String,
    val useServerSms: Boolean,
    val smsInvitationMessage: String,
    val chatMessageBackgroundColor: String,
    val chatMessageTextColor: String,
    val uiSettings: ShowUISettingsDto,
    val publicId: String,
    val images: List<PublicImageDto>
)
