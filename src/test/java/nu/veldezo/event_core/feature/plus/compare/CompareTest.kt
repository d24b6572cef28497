package nu.veldezo.event_core.feature.plus.compare

import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participants.ParticipantsHost
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Job J27: compare is a Plus feature. A user who is not Plus (the stand-in answers unpaid) taps "Compare with me" on
 * a finished participant's detail (Tom Bakker, found by search) and is offered the Plus subscription.
 */
@RunWith(RobolectricTestRunner::class)
class CompareTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun compareSendsAnUnpaidUserToPlus() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            ParticipantsHost.openParticipant(activity, "Tom Bakker")
            fun after() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ParticipantDetailBottomSheetFragment>().singleOrNull()
                ?.childFragmentManager?.findFragmentById(R.id.content) as? ParticipantDetailAfterFragment
            AppHost.settleUntil { after()?.binding?.compareButton?.hasOnClickListeners() == true }
            after()!!.binding.compareButton.performClick()
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.tracxPlusSubscribeFragment }
            assertEquals(R.id.tracxPlusSubscribeFragment, activity.navController.currentDestination?.id)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
