package nu.veldezo.event_core.feature.plus.subscribe

import androidx.lifecycle.ViewModelProvider
import app.subscription.SubscribeViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participants.ParticipantsHost
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The Plus subscribe screen, opened from a participant as the app does, asks the store
 * (the billing stand-in, which reports no products: nothing is for sale or paid) for its plans and
 * so offers none to check out. It is also the compare job's unpaid branch: the compare button sends an unpaid user here (a Plus
 * user's compare is RaceReplayTest's way to the replay).
 */
@RunWith(RobolectricTestRunner::class)
class TracxPlusSubscribeTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theStoreStandInOffersNoPlan() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // The user opens the finished participant Tom Bakker and taps his compare button (unpaid: Plus).
            ParticipantsHost.openParticipant(activity, "Tom Bakker")
            fun after() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ParticipantDetailBottomSheetFragment>().singleOrNull()
                ?.childFragmentManager?.findFragmentById(R.id.content) as? ParticipantDetailAfterFragment
            AppHost.settleUntil { after()?.binding?.compareButton?.hasOnClickListeners() == true }
            TouchHost.scrollTo(after()!!.binding.compareButton)
            TouchHost.tap(after()!!.binding.compareButton)
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.tracxPlusSubscribeFragment }
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val plus = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$plus", plus is TracxPlusSubscribeFragment)
            val viewModel = ViewModelProvider(plus!!)[SubscribeViewModel::class.java]
            assertEquals(emptyList<Any>(), viewModel.uiStateFlow.value.availablePurchaseOptions)
            val texts = EventHost.allTexts(activity)
            assertFalse(texts.toString(), texts.contains("Choose your plan"))
            // It says so instead of showing nothing.
            assertTrue(texts.toString(), texts.contains("No plans are available right now."))
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
