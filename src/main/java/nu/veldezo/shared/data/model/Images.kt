/*
 * Carries an optional thumbnail and an optional image stored under the JSON key "280x280",
 * parcelable so it can travel between Android components.
 */
package nu.veldezo.shared.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Images(
    val thumbnail: String?,
    @Json(name = "280x280")
    val x280: String?,
) : Parcelable
