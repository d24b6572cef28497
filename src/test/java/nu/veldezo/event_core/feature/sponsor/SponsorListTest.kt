package nu.veldezo.event_core.feature.sponsor

import android.os.Bundle
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J17: the sponsors sheet shows the event's sponsor categories (GET events/{id}/sponsors). */
@RunWith(RobolectricTestRunner::class)
class SponsorListTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theSponsorSheetShowsTheCategories() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.sponsorListBottomSheetFragment)
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.any { "Main partner" in it } && t.any { "Suppliers" in it } } }
            val texts = EventHost.allTexts(activity)
            println("SPONSOR TEXTS: $texts")
            assertTrue(texts.toString(), texts.any { "Main partner" in it })
            assertTrue(texts.toString(), texts.any { "Suppliers" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
