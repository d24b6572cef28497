/*
 * Parcelable, JSON-mapped place record in which only latitude and longitude are non-null; every
 * other field may be absent.
 */
package nu.veldezo.sportid.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import nu.veldezo.shared.data.model.Images

@Parcelize
@JsonClass(generateAdapter = true)
data class Location(
    val id: Long?,
    val name: String?,
    val street: String?,
    @Json(name = "house_number") val house_number: String?,
    val city: String?,
    @Json(name = "postal_code") val postal_code: String?,
    val latitude: Double,
    val longitude: Double,
    val images: Images?,
    val phone: String?,
    val email: String?,
    val website: String?,
) : Parcelable
