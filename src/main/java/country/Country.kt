package country

import nl.quanoro.country_data.model.Continent
import java.util.Locale

/**
 * Data class representing a country
 *
 * @property name Country name
 * @property alpha2 Country Alpha-2 code
 * @property alpha3 Country Alpha-3 code
 * @property continent Continent
 * @property flagResource Flag resource
 */
data class Country(
    val name: String,
    val alpha2: String,
    val alpha3: String,
    val continent: Continent,
    val flagResource: Int
) {
    /**
     * Country name shown in the default locale; an unknown alpha2 code gives the code itself or an
     * empty string.
     */
    val countryName: String get() = Locale("", alpha2).displayCountry
}
