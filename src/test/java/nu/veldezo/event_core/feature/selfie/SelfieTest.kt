package nu.veldezo.event_core.feature.selfie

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

/**
 * Job J46: the event selfie screen (camera permission not granted here) pages through the event's
 * selfie overlays, the stand-in's seeded "Finisher" and "Harbour" of event 101.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theSelfieScreenPagesThroughTheEventsOverlays() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.action_global_selfie)
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            AppHost.settleUntil { (host.childFragmentManager.primaryNavigationFragment as? SelfieFragment)?.pagerAdapter?.currentList?.map { it.name } == listOf("Finisher", "Harbour") }
            val selfie = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$selfie", selfie is SelfieFragment)
            selfie as SelfieFragment
            assertEquals(listOf("Finisher", "Harbour"), selfie.pagerAdapter.currentList.map { it.name })
            assertEquals(2, selfie.binding.overlayPager.adapter!!.itemCount)
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
