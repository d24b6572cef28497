package nu.veldezo.event_core.feature.circuit_breaker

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

/** Job J04: the circuit breaker dialog (the app's action_global_circuitBreakerDialogFragment) counts down and can't be dismissed. */
@RunWith(RobolectricTestRunner::class)
class CircuitBreakerTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theCircuitBreakerCountsDown() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().get()
            EventHost.navigate(activity, R.id.action_global_circuitBreakerDialogFragment)
            val nav = EventHost.navController(activity)
            assertEquals(R.id.circuitBreakerDialogFragment, nav.currentDestination?.id)
            val dialog = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
                .findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments
                .filterIsInstance<CircuitBreakerDialogFragment>().single()
            assertTrue(!dialog.isCancelable)
            val countdown = dialog.requireView().findViewById<android.widget.TextView>(R.id.countdown).text.toString()
            println("COUNTDOWN: $countdown ${EventHost.allTexts(activity)}")
            assertTrue(countdown, countdown.isNotBlank())
            // The time left (under a minute) shows its seconds, not a standing 0:00.
            assertTrue(countdown, countdown.any { it in '1'..'9' })
        } finally {
            stopServers()
        }
    }
}
