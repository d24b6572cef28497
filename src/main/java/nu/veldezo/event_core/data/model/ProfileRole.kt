/*
 * Roles a profile can hold, each read and written as a lowercase JSON name and carrying a string
 * resource id for its label.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Json

enum class ProfileRole(val nameRes: Int) {
    @Json(name = "participant")
    PARTICIPANT(R.string.profile_role_participant),

    @Json(name = "supporter")
    SUPPORTER(R.string.profile_role_supporter),

    @Json(name = "volunteer")
    VOLUNTEER(R.string.profile_role_volunteer)
}
