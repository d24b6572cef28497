/*
 * Fills routeFlow in a coroutine with the race's name and formatted distance, plus a place name
 * reverse-geocoded from the first timeline point.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.feedback.MapUtils
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race
import ui.RaceInfo

fun TrackingViewModel.loadRaceInfo(race: Race, raceId: Long) {
    viewModelScope.launch {
        val raceName = race.name
        // Needs a non-empty timeline, because first() throws NoSuchElementException otherwise.
        val location = MapUtils.reverseGeocode(
            context,
            race.timelineList.first().let { LatLng(it.latitude, it.longitude) }
        )
        routeFlow.value = RaceInfo(
            raceId = raceId,
            raceName = raceName,
            location = location,
            distance = race.formatDistance(context),
        )
    }
}
