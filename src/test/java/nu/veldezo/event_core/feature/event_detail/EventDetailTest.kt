package nu.veldezo.event_core.feature.event_detail

import android.os.Bundle
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** J11: an event picked on the overview opens its detail sheet with the stand-in's event data. */
@RunWith(RobolectricTestRunner::class)
class EventDetailTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theSheetShowsTheEventFromTheServer() {
        val stopServers = AppHost.startServers()
        try {
            val controller = AppHost.launch()
            // As EventDetailBottomSheetAction(105) puts it: the event id under "id".
            EventHost.navigate(controller.get(), R.id.action_global_eventDetailBottomSheetFragment, Bundle().apply { putLong("id", 105L) })
            AppHost.settleUntil { EventHost.allTexts(controller.get()).containsAll(listOf("Rift Valley Half Marathon", "Half marathon at altitude, 2,100 metres above sea level.")) }
            val texts = EventHost.allTexts(controller.get())
            assertTrue(texts.toString(), texts.contains("Rift Valley Half Marathon"))
            assertTrue(texts.toString(), texts.contains("Half marathon at altitude, 2,100 metres above sea level."))
            // The star saves the event on the event API (the app's toggle): the sheet's event comes back saved.
            val host = (controller.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val sheet = host.childFragmentManager.fragments.filterIsInstance<EventDetailBottomSheetFragment>().single()
            sheet.binding.favorite.performClick()
            AppHost.settleUntil { (sheet.viewModel.event.value as nu.veldezo.event_core.data.model.Event?)?.isFavorite == true }
            assertTrue((sheet.viewModel.event.value as nu.veldezo.event_core.data.model.Event?)?.isFavorite == true)
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
