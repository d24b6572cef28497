package nu.veldezo.event_core.feature.circuit_breaker

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.servers.events.EventApiServer

/**
 * The event service is in maintenance (it answers 503), so the app, once started, shows the circuit
 * breaker dialog (it can't be dismissed, it counts down), and its close button closes the app; started
 * again once the service is back, the app shows no breaker.
 */
@RunWith(RobolectricTestRunner::class)
class CircuitBreakerTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theCircuitBreakerCountsDown() {
        val stopServers = AppHost.startServers()
        // This test's own event API stand-in, in maintenance, in place of the shared one.
        val api = EventApiServer().start().applyToSystemProperties()
        api.maintenance = true
        try {
            val activity = AppHost.launch().get() as FragmentActivity
            val dialogs = {
                activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments
                    .filterIsInstance<CircuitBreakerDialogFragment>()
            }
            AppHost.settleUntil { dialogs().isNotEmpty() }
            assertEquals(R.id.circuitBreakerDialogFragment, EventHost.navController(activity).currentDestination?.id)
            val dialog = dialogs().last()
            assertEquals(1, dialogs().size)
            assertTrue(!dialog.isCancelable)
            val countdown = dialog.requireView().findViewById<TextView>(R.id.countdown).text.toString()
            println("COUNTDOWN: $countdown (${dialogs().size} dialog(s)) ${EventHost.allTexts(activity)}")
            // The time left (under a minute) shows its seconds, not a standing 0:00.
            assertTrue(countdown, countdown.any { it in '1'..'9' })

            TouchHost.scrollTo(dialog.requireView(), "Close app")
            TouchHost.tap(AppHost.clickableWith(dialog.requireView(), "Close app"))
            AppHost.settle()
            assertTrue(activity.isFinishing)

            // The service is back: the app started again shows the overview, not the error it handled before.
            api.maintenance = false
            val again = AppHost.launch().get() as FragmentActivity
            AppHost.settleUntil { EventHost.allTexts(again).contains("Events") }
            assertTrue(EventHost.allTexts(again).toString(), EventHost.allTexts(again).contains("Events"))
            assertEquals(R.id.events_overview, EventHost.navController(again).currentDestination?.id)
        } finally {
            api.stop()
            stopServers()
        }
    }
}
