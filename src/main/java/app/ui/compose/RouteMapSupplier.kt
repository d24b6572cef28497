/*
 * Supplies a value on demand, chosen by kind. Kind 0 returns a new LocationStateTracker for the
 * fragment's context. The other kinds return Unit after a side effect: zooming to the current
 * race's route, or opening current weather.
 */
package app.ui.compose

import app.repository.formatDate
import app.feedback.LocationStateTracker
import app.navigation.navigateSafe
import nu.veldezo.event_core.feature.route.RouteMapFragment
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class RouteMapSupplier(
    private val kind: Int,
    private val fragment: RouteMapFragment,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> LocationStateTracker(fragment.requireContext())
            1 -> {
                // With no race selected, no zoom happens and Unit is still returned.
                fragment.viewModel.raceIdFlow.value?.let {
                    fragment.zoomToRoute(it.routePoints())
                }
                Unit
            }

            else -> {
                // The date is the start of today in the system zone; a call at 14:37 gives
                // midnight of that day with zero millis, formatted with the pattern shown.
                fragment.preferences.navigateSafe(
                    RouteMapToCurrentWeatherAction(
                        formatDate(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            ZonedDateTime.now().truncatedTo(
                                ChronoUnit.DAYS,
                            ),
                        ),
                    ),
                )
                Unit
            }
        }
    }
}
