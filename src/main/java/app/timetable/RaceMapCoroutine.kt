package app.timetable

import kotlinx.coroutines.CoroutineScope
import app.feedback.MapUtils
import nu.veldezo.event_core.data.model.Race
import app.event.model.RaceHighlight

/**
 * Builds the highlight of the given race and publishes it.
 */
class RaceMapCoroutine(
    private val viewModel: ContactsRepository,
    private val race: Race,
    private val eventId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.raceHighlight
        // A race with no coordinates has no highlight to publish.
        val latLng = race.routePoints().firstOrNull() ?: return
        val raceTitle = race.name
        // This may take a while, so the highlight is published only after the name resolves.
        val locationName = MapUtils.reverseGeocode(viewModel.context, latLng)
        val highlight = RaceHighlight(raceTitle, locationName ?: race.formatDistance(viewModel.context), latLng, 0.0)
        liveData.value = highlight
    }
}
