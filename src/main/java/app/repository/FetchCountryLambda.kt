/*
 * Requests the countries of a continent from the API, passing the continent's key.
 */
package app.repository

import nu.veldezo.event_core.data.model.Continent

suspend fun CountryRepository.fetchCountries(continent: Continent) =
    countryApi.getCountries(continent.key)
