package nu.veldezo.event_core.feature.weather;

/**
 * Hilt injector entry for WeatherForecastBottomSheet: the fragment component implements it, and the sheet's Hilt base
 * casts its generated component to it on first attach.
 */
public interface WeatherForecastBottomSheet_GeneratedInjector {
}
