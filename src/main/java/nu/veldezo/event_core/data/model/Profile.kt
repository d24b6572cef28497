package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

@JsonClass(generateAdapter = true)
data class Profile(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: LocalDate?,
    val email: String?,
    val country: String?,
    val pincode: String?,
    val gender: Gender?,
    val avatarUrl: String?,
    val isPrivate: Boolean = false,
    val newsletter: Boolean = false,
    val eventSettings: EventSettings?,
    val participant: Participant?,
    val followingCount: Int = 0,
    val followersCount: Int = 0,
) {
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * "Ann", "van Dijk" gives "Av"; an empty name (a device profile not yet named) gives no letter.
     */
    val initials: String
        get() = "${firstName.take(1)}${lastName.split(" ").first().take(1)}"

    /**
     * True when the event settings hold a start number and the participant's
     * start number matches it.
     */
    val isParticipantInEvent: Boolean
        get() {
            // False when either start number is null; with settings present but participant null,
            // the comparison is also false.
            return eventSettings?.startNumber?.let { participant?.startNumber == it } ?: false
        }
}
