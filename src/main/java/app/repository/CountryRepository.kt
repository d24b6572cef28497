/*
 * Holds the countries API; fetchCountries extends it with the actual request.
 */
package app.repository

import app.api.CountriesApi

class CountryRepository(val countryApi: CountriesApi) {

}
