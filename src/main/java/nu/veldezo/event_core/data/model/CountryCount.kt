/*
 * Pairs a Country with an integer count; both are required in JSON.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import country.Country

@JsonClass(generateAdapter = true)
data class CountryCount(
    val country: Country,
    val count: Int,
)
