/*
 * Holds one show's schedule, venue, chat colours and invite settings, with a time zone and invitee
 * list declared outside the constructor.
 */
package app.model2

import java.util.Date
import java.util.TimeZone

data class Show(
    @JvmField val id: Long,
    @JvmField val publisherId: Long,
    @JvmField val name: String,
    @JvmField val eventType: String,
    @JvmField val chatNickname: String,
    @JvmField val startDateTime: Date,
    @JvmField val endDateTime: Date,
    @JvmField val displayStartDateTime: Boolean,
    @JvmField val venue: String,
    @JvmField val optInText: String,
    @JvmField val optOutText: String,
    @JvmField val useServerSms: Boolean,
    @JvmField val smsInvitationMessage: String,
    @JvmField val chatMessageBackgroundColor: String,
    @JvmField val chatMessageTextColor: String,
    @JvmField val inviteFriendsEnabled: Boolean,
    @JvmField val publicId: String
) {
    /**
     * Every show gets the fixed Europe/Amsterdam zone, whatever its constructor data; as a body
     * field it is left out of equals, hashCode and copy.
     */
    @JvmField val timeZone: TimeZone = TimeZone.getTimeZone("Europe/Amsterdam")
    /**
     * Stays null until assigned; like timeZone, it is not compared or copied.
     */
    @JvmField var invitees: List<PublicImage>? = null
}
