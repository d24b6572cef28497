package nu.veldezo.event_core.feature.weather.weather_alert;

/**
 * Hilt injector entry for WeatherAlertDetailBottomSheet: the fragment component implements it, and the sheet's Hilt base
 * casts its generated component to it on first attach.
 */
public interface WeatherAlertDetailBottomSheet_GeneratedInjector {
}
