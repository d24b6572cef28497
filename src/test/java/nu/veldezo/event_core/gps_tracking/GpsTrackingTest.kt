package nu.veldezo.event_core.gps_tracking

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.tracking.TrackingCallback
import app.tracking.gpsTrackingCoroutine
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import app.settings2.AppPreferences
import com.google.android.gms.location.LocationResult
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.events.EventApiServer

/**
 * Job J32: the user's own GPS tracking. Signed in as Sam (linked to 10105, Harbour City Marathon),
 * while the marathon runs, the tracking map's GPS start action saves a session; MainActivity then starts
 * GpsTrackingService, which posts a GPS passing once a fix reaches the 10 km loop.
 */
@RunWith(RobolectricTestRunner::class)
class GpsTrackingTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun aFixAtTheNextLoopIsPostedAsAGpsPassing() {
        val stopServers = AppHost.startServers()
        // This test's own event API stand-in, its clock moved to the marathon's day (20 days back,
        // 10:30 at the event, half an hour after the start) once it has laid out its dates.
        var now = OffsetDateTime.now(ZoneOffset.UTC)
        val api = EventApiServer({ now }).start().applyToSystemProperties()
        now = OffsetDateTime.of(now.toLocalDate().minusDays(20), LocalTime.of(10, 30), ZoneOffset.ofHours(2))
        try {
            val context = RuntimeEnvironment.getApplication()
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""")
                .putString("welcome_shown", "101").putString("tracking_intro_shown", "101").commit()
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            val activity = AppHost.launchReturning(101)
            activity.navController.navigate(R.id.action_global_tracking,
                bundleOf("participantId" to 10105L, "raceId" to 1011L, "isFromTile" to false))
            AppHost.settle()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            val map = host.childFragmentManager.fragments.filterIsInstance<TrackingMapFragment>().first()
            // The GPS start button.
            // The GPS start button's action (StartGpsTrackingAction): the tracking coroutine with the
            // map's participant and race and the race's first loop. On this host the map view model
            // gets its participant and race only once the Google map is ready, which it never is
            // without Play services, so they are loaded here through the same repositories.
            val vm = map.secondaryViewModel
            vm.viewModelScope.launch {
                val participant = vm.participantsRepository.fetchParticipant(10105).data as Participant
                val race = vm.raceRepository.loadRaceDetails(1011).data as Race
                gpsTrackingCoroutine(vm, participant, race, race.timelines.first(), { map.removeLocationUpdates() }, false,
                    { map.showRestartRaceDialog() }, TrackingCallback(map, 19))
            }
            AppHost.settleUntil { shadowOf(context).peekNextStartedService()?.component?.className == GpsTrackingService::class.java.name }

            val started = shadowOf(context).nextStartedService
            assertEquals(GpsTrackingService::class.java.name, started?.component?.className)
            val service = Robolectric.buildService(GpsTrackingService::class.java, started).create().startCommand(0, 1).get()
            AppHost.settle()
            // A fix at the start area passes nothing (the next loop is the 10 km one) ...
            service.locationCallback.onLocationResult(LocationResult.create(listOf(fix(51.9224, 4.4790))))
            AppHost.settle()
            assertTrue(api.postedPassings().toString(), api.postedPassings().isEmpty())
            // ... a fix at the 10 km loop posts it.
            service.locationCallback.onLocationResult(LocationResult.create(listOf(fix(51.9103, 4.4900))))
            AppHost.settleUntil { api.postedPassings() == listOf(10105L to 101102L) }
            assertEquals(listOf(10105L to 101102L), api.postedPassings())

            activity.finish()
            AppHost.settle()
        } finally {
            api.stop()
            stopServers()
        }
    }

    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    }
}
