package nu.veldezo.event_core.feature.explore

import android.view.View
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Job J12: with an event selected, the Explore tab shows that event's hub. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theExploreTabShowsTheSelectedEvent() {
        var launched: ActivityController<*>? = null
        val stopServers = AppHost.startServers()
        try {
            // An install that has its anonymous identifier and the stand-in's event 103 selected (its races have no route, so the hub header is the event image, not a map).
            AppPreferences.shouldBackupPreferences.edit().putString("unique_identifier", "test-install-1").commit()
            AppPreferences.setSelectedEventId(103L)
            val activity = AppHost.launch().also { launched = it }.get()
            activity.findViewById<View>(R.id.explore)!!.performClick()
            AppHost.settle()
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.any { "Alpine Cycle Classic" in it })
        } finally {
            try { launched?.pause()?.stop()?.destroy() } finally { stopServers() }
        }
    }
}
