package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

@JsonClass(generateAdapter = true)
data class Profile(
    val id: Long,
    val first_name: String,
    val last_name: String,
    val date_of_birth: LocalDate?,
    val email: String?,
    val country: String?,
    val pincode: String?,
    val gender: Gender?,
    val avatar_url: String?,
    val is_private: Boolean = false,
    val newsletter: Boolean = false,
    val event_settings: EventSettings?,
    val participant: Participant?,
    val following_count: Int = 0,
    val followers_count: Int = 0,
) {
    val fullName: String
        get() = "$first_name $last_name"

    /**
     * Throws if first_name is empty or last_name's first space-separated word is empty, e.g. a
     * leading space; "Ann", "van Dijk" gives "Av".
     */
    val initials: String
        get() = "${first_name.first()}${last_name.split(" ").first().first()}"

    /**
     * True when the event settings hold a start number and the participant's
     * start number matches it.
     */
    val isParticipantInEvent: Boolean
        get() {
            // False when either start number is null; with settings present but participant null,
            // the comparison is also false.
            return event_settings?.start_number?.let { participant?.start_number == it } ?: false
        }
}
