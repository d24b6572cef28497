package nu.veldezo.event_core.feature.events_search

import android.widget.EditText
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Job J07: text typed in the search screen lists the events the stand-in server finds. */
@RunWith(RobolectricTestRunner::class)
class SearchEventsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun typingANameListsTheMatchingEvent() {
        var launched: ActivityController<*>? = null
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().also { launched = it }.get() as MainActivity
            activity.navController.navigate(R.id.searchEventsFragment)
            AppHost.settle()
            activity.findViewById<EditText>(R.id.searchInput)!!.setText("Alpine")
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).any { "Alpine Cycle Classic" in it } }
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.any { "Alpine Cycle Classic" in it })
            assertFalse(texts.toString(), texts.any { "Harbour City Marathon" in it })
            // The star of a result saves the event on the event API: searched again, it comes back saved.
            val search = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.filterIsInstance<SearchEventsFragment>().single()
            search.binding.recyclerView.findViewById<android.view.View>(R.id.favorite)!!.performClick()
            AppHost.settleUntil { (search.searchViewModel.dummy.value?.singleOrNull() as nu.veldezo.event_core.data.model.Event?)?.isFavorite == true }
            assertTrue((search.searchViewModel.dummy.value?.singleOrNull() as nu.veldezo.event_core.data.model.Event?)?.isFavorite == true)
        } finally {
            try { launched?.pause()?.stop()?.destroy() } finally { stopServers() }
        }
    }
}
