package app.weather

import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet

/**
 * A no-argument function whose result depends on kind: 0 returns the sheet's arguments Bundle and
 * throws if it is null, and any other value returns the sheet itself.
 */
internal class WeatherSheetArgumentsLambda(
    private val sheet: WeatherForecastBottomSheet,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> sheet.arguments ?: throw IllegalStateException("Fragment $sheet has null arguments")
        else -> sheet
    }
}
