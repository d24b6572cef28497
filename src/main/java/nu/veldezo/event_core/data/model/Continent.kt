/*
 * Lists the continents by two-letter code. Each @Json name equals its key, so Moshi reads and
 * writes the same code, and nameRes points to the Android string resource used for display.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

enum class Continent(val key: String, val nameRes: Int) {
    @Json(name = "AF")
    AFRICA("AF", R.string.continent_africa),

    @Json(name = "EU")
    EUROPE("EU", R.string.continent_europe),

    @Json(name = "AS")
    ASIA("AS", R.string.continent_asia),

    @Json(name = "OC")
    OCEANIA("OC", R.string.continent_oceania),

    @Json(name = "SA")
    SOUTH_AMERICA("SA", R.string.continent_south_america),

    @Json(name = "NA")
    NORTH_AMERICA("NA", R.string.continent_north_america),

    @Json(name = "AN")
    ANTARCTICA("AN", R.string.continent_antarctica),
}
