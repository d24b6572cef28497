package nl.quanoro.country_data.model

import com.squareup.moshi.Json

/**
 * The continent a country lies in, keyed by its two-letter code; UNKNOWN is the fallback for a
 * country not in the list.
 */
enum class Continent(val code: String) {
    @Json(name = "AF") AFRICA("AF"),
    @Json(name = "EU") EUROPE("EU"),
    @Json(name = "AS") ASIA("AS"),
    @Json(name = "OC") OCEANIA("OC"),
    @Json(name = "SA") SOUTH_AMERICA("SA"),
    @Json(name = "NA") NORTH_AMERICA("NA"),
    @Json(name = "AN") ANTARCTICA("AN"),
    UNKNOWN(""),
}
