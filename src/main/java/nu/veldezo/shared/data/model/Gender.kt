/*
 * Lists the genders exchanged as the JSON strings "male", "female" and "other", each paired with a
 * string resource for its displayed name.
 */
package nu.veldezo.shared.data.model

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = false)
enum class Gender(val key: String, @StringRes val translatedName: Int) {
    @Json(name = "male")
    MALE("male", R.string.general_gender_male),

    @Json(name = "female")
    FEMALE("female", R.string.general_gender_female),

    @Json(name = "other")
    OTHER("other", R.string.general_gender_other);

    companion object {
    }
}
