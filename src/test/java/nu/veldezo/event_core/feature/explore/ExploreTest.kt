package nu.veldezo.event_core.feature.explore

import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J12: with an event selected, the Explore tab shows that event's hub. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theExploreTabShowsTheSelectedEvent() {
        var launched: android.app.Activity? = null
        val stopServers = AppHost.startServers()
        try {
            // A returning install with the stand-in's event 103 selected (its races have no route, so the hub header is the event image, not a map).
            val activity = AppHost.launchReturning(103L).also { launched = it }
            activity.findViewById<View>(R.id.explore)!!.performClick()
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).any { "Alpine Cycle Classic" in it } }
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.any { "Alpine Cycle Classic" in it })
        } finally {
            try { launched?.finish(); AppHost.settle() } finally { stopServers() }
        }
    }
}
