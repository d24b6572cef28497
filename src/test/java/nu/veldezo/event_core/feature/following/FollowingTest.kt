package nu.veldezo.event_core.feature.following

import app.nav.ParticipantDetailBottomSheetAction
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

/** Job J20: a participant the install follows from its detail sheet shows in the following list. */
@RunWith(RobolectricTestRunner::class)
class FollowingTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFollowingListShowsTheFollowedParticipant() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // Following asks an anonymous install for the name shown to the participant first:
            // the user gives it on the onboarding name screen.
            activity.navController.navigate(app.nav.OnboardingAnonymousNameAction())
            AppHost.settle()
            activity.findViewById<nu.veldezo.shared.components.VeldezoInput>(R.id.name).setText("Anna")
            AppHost.settle()
            activity.findViewById<android.view.View>(R.id.startButton).performClick()
            AppHost.settle()
            // The user opens Eva Jansen's detail sheet and taps "track athlete" (the follow).
            activity.navController.navigate(ParticipantDetailBottomSheetAction(10101))
            AppHost.settle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            host.childFragmentManager.fragments.last().requireView()
                .findViewById<android.view.View>(R.id.speedDialTrackAthlete).performClick()
            AppHost.settle()
            activity.navController.popBackStack()
            activity.navController.navigate(R.id.action_timeline_to_favoritesFragment)
            // The list is debounced by 300 ms on the main looper's clock: it moves on while the load comes back.
            repeat(3) {
                AppHost.settle()
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            }
            assertEquals(R.id.favoritesFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.any { "Eva Jansen" in it })
            assertTrue(texts.toString(), texts.none { "Tom Bakker" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
