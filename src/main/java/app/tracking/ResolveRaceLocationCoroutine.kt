package app.tracking

import app.event.model.RaceSummary
import app.feedback.MapUtils
import nu.veldezo.event_core.data.model.Race

suspend fun ResolveRaceLocationCoroutine(
    viewModel: ParticipantViewModel,
    race: Race,
    userLoopDeadlineMillis: Long
) {
    // Replaces the whole summary in one assignment. When the race has no route points, the
    // geocoder is not asked and the location is null.
    viewModel.mapStyleMutable.value = RaceSummary(
        isUserRacing = userLoopDeadlineMillis,
        raceLabel = race.name,
        locationText = race.routePoints().firstOrNull()?.let { MapUtils.reverseGeocode(
            viewModel.appContext,
            it
        ) },
        distanceText = race.formatDistance(viewModel.appContext)
    )
}
