package nu.veldezo.event_core.feature.contact

import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J18: the "contact" shortcut's sheet shows the event's contact information (GET events/{id}/contact). */
@RunWith(RobolectricTestRunner::class)
class ContactTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theContactSheetShowsTheEventsContactInformation() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.action_global_contactBottomSheetFragment)
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.any { "+31 10 000 0000" in it } && t.any { "info@harbourcity.events.example" in it } } }
            val texts = EventHost.allTexts(activity)
            println("CONTACT TEXTS: $texts")
            assertTrue(texts.toString(), texts.any { "+31 10 000 0000" in it })
            assertTrue(texts.toString(), texts.any { "info@harbourcity.events.example" in it })
        } finally {
            stopServers()
        }
    }
}
