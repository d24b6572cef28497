package app.repository

import event.ActiveEventHolder
import countries.CountryFactory
import java.util.Locale
import nu.veldezo.event_core.data.model.Event

suspend fun WeatherRepository.fetchWeatherAlert(
    latitude: Double,
    longitude: Double
): Any {
    // The current event may be null.
    val event = ActiveEventHolder.currentEvent.value
    // Fall back to the "xx" country when no event or country is known
    val country = event?.country ?: CountryFactory.fromCode("xx")

    // The country code is sent as upper-case alpha-2, using the root locale so device locale
    // cannot change the letters.
    val response = weatherKitApi.getAlerts(latitude, longitude, country.alpha2.uppercase(Locale.ROOT))

    return response.weatherAlerts.weatherAlerts
}
