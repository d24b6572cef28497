package app.model2

import java.util.Date
import java.util.TimeZone

data class Show(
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
    val inviteFriendsEnabled: Boolean,
    val publicId: String
) {
    /**
     * Fixed zone regardless of device; it sits outside the constructor, so equals and copy ignore
     * it, as they do invitees.
     */
    val timeZone: TimeZone = TimeZone.getTimeZone("Europe/Amsterdam")
    var invitees: List<PublicImage>? = null
}
