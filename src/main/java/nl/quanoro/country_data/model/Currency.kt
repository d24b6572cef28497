/*
 * Currency record linked to a country; symbol defaults to an empty string when omitted.
 */
package nl.quanoro.country_data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Currency(
    public val country: String,
    public val name: String,
    public val code: String,
    public val symbol: String = "",
)
