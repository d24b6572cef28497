package nu.veldezo.event_core.feature.pincode

import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participants.ParticipantsHost
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A private participant found by search is followed by tapping its PIN code; the stand-in receives the follow. */
@RunWith(RobolectricTestRunner::class)
class FollowPinCodeTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun thePinCodeScreenFollows() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // The user searches the private participant Daan Smit and taps him: his PIN is asked.
            ParticipantsHost.openParticipant(activity, "Daan Smit")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.followPinCodeFragment }
            assertEquals(R.id.followPinCodeFragment, activity.navController.currentDestination?.id)
            // The user taps the private participant's PIN (Daan Smit, 9020) on the numpad.
            for (digit in "9020") {
                TouchHost.tap(AppHost.clickableWith(activity.window.decorView, digit.toString()))
                AppHost.settle(2)
            }
            // The stand-in took the follow, and the screen closed.
            val request = Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/following")
                .header("Authorization", "Bearer " + app.settings2.AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)).build()
            AppHost.settleUntil { OkHttpClient().newCall(request).execute().use { it.body!!.string() }.contains("10107") && activity.navController.currentDestination?.id != R.id.followPinCodeFragment }
            val following = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
            assertTrue(following, following.contains("10107"))
            assertNotEquals(R.id.followPinCodeFragment, activity.navController.currentDestination?.id)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
