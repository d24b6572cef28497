/*
 * Pairs one continent with the per-country counts read from JSON.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContinentCountries(
    val continent: Continent,
    val countries: List<CountryCount>,
)
