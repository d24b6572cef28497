package nu.veldezo.event_core.feature.email_validation

import android.view.View
import app.nav.EmailValidationAction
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
 * Job J39: the e-mail validation screen (reached after sign-up or sign-in with an unconfirmed
 * address) shows the address; once the account is confirmed, "confirm" checks it with the sign-in
 * service and leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class EmailValidationTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theScreenShowsTheAddressAndLeavesOnceTheAccountIsConfirmed() {
        val stopServers = AppHost.startServers()
        try {
            val controller = AppHost.launch()
            val activity = controller.get()
            val nav = EventHost.navController(activity)
            val start = nav.currentDestination!!.id
            val action = EmailValidationAction("sam.devries@example.org")
            EventHost.navigate(activity, action.actionId, action.arguments)
            assertEquals(R.id.emailValidationFragment, nav.currentDestination!!.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("sam.devries@example.org"))
            activity.findViewById<View>(R.id.confirmButton).performClick()
            AppHost.settleUntil { nav.currentDestination!!.id == start }
            assertEquals(start, nav.currentDestination!!.id)
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
