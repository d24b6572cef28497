/*
 * Moshi adapter reading a code string into a possibly null Country through CountryFactory, and
 * writing a Country as its lowercase alpha2 code.
 */
package nl.quanoro.country_data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import country.Country
import countries.CountryFactory

class CountryAdapter {
    @FromJson
    fun fromJson(countryCode: String): Country? {
        return CountryFactory.create(countryCode)
    }

    @ToJson
    fun toJson(country: Country): String {
        return country.alpha2.lowercase()
    }
}
