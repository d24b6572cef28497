package nu.veldezo.event_core.gps_tracking

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.settings2.AppPreferences
import com.google.android.gms.location.LocationResult
import nu.veldezo.event_core.feature.tracking.TrackingMapTest
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.OffsetDateTime
import java.time.ZoneOffset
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
 * The user's own GPS tracking. Sam, signed in and linked to the entry 10201 in the Olympic
 * distance of event 102 (GPS tracking, a GPS loop at "Run 5 km"), opens "Live tracking" before the start,
 * picks his race and taps the map's GPS start button: the session is saved and GpsTrackingService starts,
 * which posts a GPS passing to host B once the fixes have covered the distance to the next loop.
 */
@RunWith(RobolectricTestRunner::class)
class GpsTrackingTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun aFixPastTheNextLoopIsPostedAsAGpsPassing() {
        val stopServers = AppHost.startServers()
        // This test's own event API stand-in, its clock moved back to ten minutes before the race's start
        // once it has laid out its dates, so Sam has not started yet.
        var now = OffsetDateTime.now(ZoneOffset.UTC)
        val api = EventApiServer({ now }).start().applyToSystemProperties()
        now = now.minusMinutes(110)
        try {
            val context = RuntimeEnvironment.getApplication()
            // Sam's entry is linked to his account on the service with the entry's pincode (the app has no
            // screen for it); the app reads the link from his event profile.
            OkHttpClient().newCall(
                Request.Builder().url(api.apiBaseUrl + "events/102/participants/10201")
                    .header("Authorization", "Bearer tok-seed-sam")
                    .patch("""{"pincode":"1111"}""".toRequestBody("application/json".toMediaType())).build()
            ).execute().use { assertEquals(200, it.code) }
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""")
                .putString("welcome_shown", "102").commit()
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            val activity = AppHost.launchReturning(102)
            // His first visit of the live tracking: he closes its intro, and in "Races" picks his race.
            val (map, _) = TrackingMapTest.pickTheRace(activity, "Olympic distance")
            // The GPS start button shows with its words; Sam taps it.
            AppHost.settleUntil { map.binding.secondaryButton.isShown }
            TouchHost.tap(map.requireView(), "Enable GPS")
            AppHost.settleUntil { shadowOf(context).peekNextStartedService()?.component?.className == GpsTrackingService::class.java.name }
            val started = shadowOf(context).nextStartedService
            assertEquals(GpsTrackingService::class.java.name, started?.component?.className)
            val service = Robolectric.buildService(GpsTrackingService::class.java, started).create().startCommand(0, 1).get()
            AppHost.settle()
            // The fused location client hands the service its fixes: one at the swim start passes nothing ...
            service.locationCallback.onLocationResult(LocationResult.create(listOf(fix(47.3544, 8.55))))
            AppHost.settle()
            assertTrue(api.postedPassings().toString(), api.postedPassings().isEmpty())
            // ... one on the course past the swim's 1.5 km posts the swim exit.
            service.locationCallback.onLocationResult(LocationResult.create(listOf(fix(47.34, 8.56))))
            AppHost.settleUntil { api.postedPassings() == listOf(10201L to 102102L) }
            assertEquals(listOf(10201L to 102102L), api.postedPassings())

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
