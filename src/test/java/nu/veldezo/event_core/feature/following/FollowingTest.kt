package nu.veldezo.event_core.feature.following

import androidx.compose.ui.semantics.getOrNull
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participants.ParticipantsHost
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job J20: a participant the install follows (with its PIN code) shows in the following list. */
@RunWith(RobolectricTestRunner::class)
class FollowingTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFollowingListShowsTheFollowedParticipant() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // The event the install chose before is loaded again first (the timeline's event).
            AppHost.settleUntil { event.ActiveEventHolder.hasActiveEvent() }
            // The user searches the private participant Daan Smit, taps him and taps his PIN (9020).
            ParticipantsHost.openParticipant(activity, "Daan Smit")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.followPinCodeFragment }
            for (digit in "9020") {
                activity.window.decorView.findViewWithTag<android.view.View>("digit$digit").performClick()
                AppHost.settle(2)
            }
            AppHost.settleUntil { "10107" in followingAtTheStandIn() }
            // Back (the system back key) on the timeline, the top bar's following button opens the list.
            for (step in 1..4) {
                if (activity.navController.currentDestination?.id == R.id.timeline) break
                activity.onBackPressedDispatcher.onBackPressed()
                AppHost.settle()
            }
            tapTimelineTopBarButton(activity, 1)
            // The list is debounced by 300 ms on the main looper's clock: it moves on while the load comes back.
            AppHost.settleUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                EventHost.allTexts(activity).any { "Daan Smit" in it }
            }
            assertEquals(R.id.favoritesFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.any { "Daan Smit" in it })
            assertTrue(texts.toString(), texts.none { "Tom Bakker" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * Taps the [index]th icon button of the timeline's Compose top bar (notifications, following, ...:
     * its icons carry no label, so they are told apart by their order) with a finger: a touch at its
     * centre on the screen, which reaches whatever view lies on top there.
     */
    private fun tapTimelineTopBarButton(activity: android.app.Activity, index: Int) {
        val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
        val timeline = host.childFragmentManager.fragments.filterIsInstance<nu.veldezo.event_core.feature.timeline.TimelineFragment>().single()
        val bar = timeline.binding.composeView
        AppHost.settleUntil { bar.childCount > 0 }
        val root = bar.getChildAt(0) as androidx.compose.ui.node.RootForTest
        fun clickables(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }) +
                node.children.flatMap { clickables(it) }
        val buttons = clickables(root.semanticsOwner.unmergedRootSemanticsNode)
        val centre = buttons[index].boundsInWindow.center
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, centre.x, centre.y, 0))
            AppHost.settle(2)
        }
        AppHost.settle()
    }

    private fun followingAtTheStandIn(): String {
        val request = okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/following")
            .header("Authorization", "Bearer install-test").build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
