package nu.veldezo.event_core.feature.following

import app.nav.FollowPinCodeAction
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job J20: a participant the install follows (with its PIN code) shows in the following list. */
@RunWith(RobolectricTestRunner::class)
class FollowingTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFollowingListShowsTheFollowedParticipant() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // The event the install chose before is loaded again first (the timeline's event).
            AppHost.settleUntil { event.ActiveEventHolder.hasActiveEvent() }
            // The user follows the private participant Daan Smit by tapping his PIN (9020).
            activity.navController.navigate(FollowPinCodeAction(10107))
            AppHost.settle()
            for (digit in "9020") {
                activity.window.decorView.findViewWithTag<android.view.View>("digit$digit").performClick()
                AppHost.settle(2)
            }
            AppHost.settleUntil { "10107" in followingAtTheStandIn() }
            activity.navController.navigate(R.id.action_timeline_to_favoritesFragment)
            // The list is debounced by 300 ms on the main looper's clock: it moves on while the load comes back.
            AppHost.settleUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                EventHost.allTexts(activity).any { "Daan Smit" in it }
            }
            assertEquals(R.id.favoritesFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.any { "Daan Smit" in it })
            assertTrue(texts.toString(), texts.none { "Tom Bakker" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    private fun followingAtTheStandIn(): String {
        val request = okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/following")
            .header("Authorization", "Bearer install-test").build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
