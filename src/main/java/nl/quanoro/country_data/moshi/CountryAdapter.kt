package nl.quanoro.country_data.moshi

import Ea.FromJson
import Ea.ToJson
import Sd.Country
import Rd.CountryFactory

class CountryAdapter {
    @FromJson
    fun fromJson(countryCode: String): Country? {
        // Returns whatever the factory yields for the code, so an unknown code decodes to null
        // instead of failing.
        return CountryFactory.create(countryCode)
    }

    @ToJson
    fun toJson(country: Country): String {
        // Written back in lowercase alpha-2 form, so output casing never depends on how the
        // country was built.
        return country.alpha2.lowercase()
    }
}
