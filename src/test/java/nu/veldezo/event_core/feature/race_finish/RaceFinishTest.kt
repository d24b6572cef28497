package nu.veldezo.event_core.feature.race_finish

import app.nav.IxlaViaDialogAction
import app.settings2.AppPreferences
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

/** Job J24: the race-finish celebration dialog of a followed participant shows the finish time. */
@RunWith(RobolectricTestRunner::class)
class RaceFinishTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theCelebrationShowsTheFinishTime() {
        val stopServers = AppHost.startServers()
        try {
            // Signed in with the seeded account, which follows Eva Jansen (10101, finished in 2:44:50).
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            activity.navController.navigate(R.id.action_timeline_to_favoritesFragment)
            AppHost.settle()
            activity.navController.navigate(IxlaViaDialogAction(10101))
            AppHost.settle()
            assertEquals(R.id.ixlaViaDialogFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("02:44:50"))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
