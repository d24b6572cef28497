package countries

import country.Country
import nl.quanoro.country_data.model.Continent
import nl.quanoro.country_data.model.Currency

/**
 * The countries and currencies loaded at start-up (WorldInitializer), looked up by alpha-2 code
 * in any case.
 */
object CountryFactory {

    var countries: List<Country> = emptyList()

    /** Currencies keyed by the alpha-2 code of their country. */
    var currencies: Map<String, Currency> = emptyMap()

    /** The known country with this alpha-2 code, or null. */
    fun countryFor(alpha2: String): Country? =
        countries.firstOrNull { it.alpha2.equals(alpha2, ignoreCase = true) }

    fun create(alpha2: String): Country? = countryFor(alpha2)

    /** Like countryFor, but an unknown code gives a country named by the platform's locale data. */
    fun fromCode(alpha2: String): Country =
        countryFor(alpha2) ?: Country(
            name = java.util.Locale("", alpha2).displayCountry,
            alpha2 = alpha2,
            alpha3 = "",
            continent = Continent.UNKNOWN,
            flagResource = 0,
        )
}
