package data.gender

import com.squareup.moshi.Moshi
import countries.CountryFactory
import country.Country
import nu.veldezo.shared.data.model.Gender

class GenderParser(
    private val moshi: Moshi
) {

    /** A country is stored as its lowercase alpha-2 code, as CountryAdapter writes it to JSON. */
    fun convertCountryToString(country: Country?): String? = country?.alpha2?.lowercase()

    /** The country of a stored alpha-2 code; an unknown code gives null. */
    fun toCountry(value: String?): Country? = value?.let { CountryFactory.create(it) }

    companion object {
        /**
         * Case-insensitive match, so "M" and "m" give the same entry; an unknown or null key gives
         * null.
         */
        fun findGenderByKey(key: String?): Gender? {
            return Gender.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
        }
    }

}
