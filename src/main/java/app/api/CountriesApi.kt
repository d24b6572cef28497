/*
 * Retrofit endpoint listing countries grouped by continent, filtered by the continent query value.
 */
package app.api

import nu.veldezo.event_core.data.model.ContinentCountries
import retrofit2.http.GET
import retrofit2.http.Query

interface CountriesApi {

    @GET("countries")
    suspend fun getCountries(@Query("continent") continent: String): List<ContinentCountries>

}
