package nu.veldezo.event_core.feature.saved_events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Job J09: the Saved tab of a new install (no saved events on the stand-in server) shows its empty state. */
@RunWith(RobolectricTestRunner::class)
class SavedEventsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theSavedTabOfANewInstallShowsTheEmptyState() {
        var launched: ActivityController<*>? = null
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().also { launched = it }.get()
            activity.findViewById<View>(R.id.saved_events)!!.performClick()
            AppHost.settleUntil { activity.findViewById<View>(R.id.emptyState)?.isShown == true }
            assertTrue(activity.findViewById<View>(R.id.emptyState)!!.isShown)
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount)
        } finally {
            try { launched?.pause()?.stop()?.destroy() } finally { stopServers() }
        }
    }
}
