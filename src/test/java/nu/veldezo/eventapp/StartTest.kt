package nu.veldezo.eventapp

import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs J01-J03: the process starts, the launcher forwards to the main screen, which shows its tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theLauncherForwardsToTheMainScreenWithItsTabs() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().get()
            assertEquals(MainActivity::class.java, activity.javaClass)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Events", "Saved", "Profile")))
        } finally {
            stopServers()
        }
    }
}
